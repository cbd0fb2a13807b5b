/*
 * Turns a queue of strokes into pixels on one off-screen image that persists between calls. draw
 * takes strokes from the front of the list and paints each in turn, so later strokes cover earlier
 * ones and the list ends empty. Anything not painted over stays from the previous frame. The theme
 * only swaps the default text and background colors.
 */
package game.v2;

import game.Configuration;
import game.Stroke;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.List;

public class Painter {

    /**
     * Used only by TEXT strokes, together with defaultFontColor.
     */
    private final Font defaultFont = new Font("Clear Sans", Font.PLAIN, 10);
    private Color defaultFontColor = Color.LIGHT_GRAY;
    private Color defaultBackgroundColor = Color.DARK_GRAY;

    private final BufferedImage image;
    private final Graphics g;
    private final int width;
    private final int height;

    public Painter(int width, int height) {
        this(width, height, Console.Theme.DARK);
    }

    public Painter(int width, int height, Console.Theme theme) {
        this.width = width;
        this.height = height;
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // One Graphics shared by every draw call, so the color and font left by one stroke stay
        // set until a later stroke sets its own.
        this.g = image.getGraphics();
        if (theme == Console.Theme.LIGHT) {
            this.defaultFontColor = Color.DARK_GRAY;
            this.defaultBackgroundColor = Color.LIGHT_GRAY;
        }
    }

    public BufferedImage draw(List<Stroke> strokes) {
        while (!strokes.isEmpty()) {
            // Removing from index 0 keeps the queued order; Console.update holds the list's lock
            // during the whole drain.
            Stroke stroke = strokes.remove(0);
            if (stroke.type == Stroke.Type.IMG) {
                g.drawImage(stroke.image, stroke.x, stroke.y, null);
            } else if (stroke.type == Stroke.Type.CLEAR) {
                g.setColor(defaultBackgroundColor);
                g.fillRect(0, 0, width, height);
            } else if (stroke.type == Stroke.Type.TEXT) {
                g.setColor(defaultFontColor);
                g.setFont(defaultFont);
                g.drawString(stroke.text, stroke.x, stroke.y);
            } else if (stroke.type == Stroke.Type.CTEXT) {
                g.setColor(stroke.color);
                g.setFont(stroke.font);
                g.drawString(stroke.text, stroke.x, stroke.y);
            } else if (stroke.type == Stroke.Type.RECT) {
                g.setColor(stroke.color);
                if (stroke.radius == 0) {
                    g.fillRect(stroke.x, stroke.y, stroke.width, stroke.height);
                } else {
                    // Radius is used as both the arc width and the arc height of the corners.
                    g.fillRoundRect(stroke.x, stroke.y, stroke.width, stroke.height, stroke.radius, stroke.radius);
                }
            } else if (stroke.type == Stroke.Type.CIRCLE) {
                g.setColor(stroke.color);
                g.fillOval(stroke.x, stroke.y, stroke.width, stroke.height);
            } else if (stroke.type == Stroke.Type.SQUARE) {
                int xMin = stroke.x;
                int yMin = stroke.y;
                // Inclusive far edges: a 20-pixel square at x 100 spans 100 to 119.
                int xMax = xMin + stroke.width - 1;
                int yMax = yMin + stroke.height - 1;
                
                g.setColor(stroke.color);
                g.fillRect(stroke.x, stroke.y, stroke.width, stroke.height);
                
                // lighter border
                g.setColor(Configuration.getLighterColor(stroke.color));
                // Border thickness is width/10, i.e. 2 pixels for a 20-pixel square; each pass
                // insets the lighter top and left lines by one more pixel.
                for (int i = 0; i < stroke.width / 10; i++) {
                    g.drawLine(xMin+i, yMin+i, xMax-i, yMin+i);
                    g.drawLine(xMin+i, yMin+i, xMin+i, yMax-i);
                }
                // darker border
                g.setColor(Configuration.getDarkerColor(stroke.color));
                // Darker right and bottom lines complete the raised look.
                for (int i = 0; i < stroke.width / 10; i++) {
                    g.drawLine(xMax-i, yMin+i, xMax-i, yMax-i);
                    g.drawLine(xMin+i, yMax-i, xMax-i, yMax-i);
                }
            }
        }
        return image;
    }
}
