/*
 * Test helpers that find the single Swing window and capture its View by painting it into an image
 * on the event thread. They also read or count that image's pixels.
 */
package game.v2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

public class Screen {

    public static JFrame frame() {
        JFrame found = null;
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof JFrame) {
                // Fails the test if more than one JFrame is found.
                assertNull("more than one window", found);
                found = (JFrame) frame;
            }
        }
        assertNotNull("no window", found);
        return found;
    }

    public static View view() {
        // The View is expected to be the first child of the content pane; the cast fails
        // otherwise.
        return (View) frame().getContentPane().getComponent(0);
    }

    public static BufferedImage shot() throws Exception {
        // A one-element array lets the lambda hand the image back to the caller.
        BufferedImage[] shot = new BufferedImage[1];
        // invokeAndWait runs the painting on the event dispatch thread and blocks until it
        // finishes.
        EventQueue.invokeAndWait(() -> {
            View view = view();
            // TYPE_INT_RGB has no alpha, so every pixel reads back as opaque and compares equal to
            // opaque Color constants.
            shot[0] = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics g = shot[0].getGraphics();
            view.paint(g);
            g.dispose();
        });
        return shot[0];
    }

    public static Color at(BufferedImage image, int x, int y) {
        // new Color(int) ignores the top byte and sets alpha to 255.
        return new Color(image.getRGB(x, y));
    }

    public static int count(BufferedImage image, Color color) {
        int count = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Compares whole ARGB values, so only an exact colour match counts.
                if (image.getRGB(x, y) == color.getRGB()) {
                    count++;
                }
            }
        }
        return count;
    }
}
