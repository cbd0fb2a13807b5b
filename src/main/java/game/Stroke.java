/*
 * Holds one queued drawing command: a type plus the position, size, text, font, color, image and
 * corner radius it may need, filled in through chained setters that each return the same object.
 * Which fields matter depends on the type.
 */
package game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

public class Stroke {

    /**
     * Each constant selects one branch in the painter; CTEXT is text with its own font and color,
     * while TEXT uses the theme defaults.
     */
    public static enum Type {
        
        TEXT, CTEXT, RECT, IMG, SQUARE, CLEAR, CIRCLE
    }

    public Type type;
    
    public int x;
    public int y;
    public int width;
    public int height;
    
    public String text;
    public Font font;
    public Color color;
    public Image image;
    /**
     * Corner arc size for RECT; 0 selects a plain square-cornered rectangle.
     */
    public int radius;

    public Stroke setColor(Color color) {
        this.color = color;
        return this;
    }

    public Stroke setFont(Font font) {
        this.font = font;
        return this;
    }

    public Stroke setHeight(int height) {
        this.height = height;
        return this;
    }

    public Stroke setImage(Image image) {
        this.image = image;
        return this;
    }

    public Stroke setText(String text) {
        this.text = text;
        return this;
    }

    public Stroke setType(Type type) {
        this.type = type;
        return this;
    }
    
    public Stroke setWidth(int width) {
        this.width = width;
        return this;
    }

    public Stroke setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public Stroke setX(int x) {
        this.x = x;
        return this;
    }

    public Stroke setY(int y) {
        this.y = y;
        return this;
    }    
}
