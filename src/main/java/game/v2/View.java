/*
 * Swing panel that shows what its painter produced: draw paints the queued strokes into the
 * painter's image, keeps that image and requests a repaint, and paintComponent copies it onto the
 * panel at the origin.
 */
package game.v2;

import game.Stroke;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JPanel;

public class View extends JPanel {

    private final Painter painter;
    private BufferedImage bufferImage;

    public View(int width, int height) {
        this(width, height, Console.Theme.DARK);
    }

    public View(int width, int height, Console.Theme theme) {
        this.painter = new Painter(width, height, theme);
        setPreferredSize(new Dimension(width, height));
        setFocusable(true);
    }

    /**
     * Called on the event thread by Console.update.
     */
    public void draw(List<Stroke> strokes) {
        this.bufferImage = painter.draw(strokes);
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(bufferImage, 0, 0, this);
    }
}
