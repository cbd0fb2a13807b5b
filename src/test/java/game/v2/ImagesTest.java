/*
 * Loads an image resource, draws it once, and checks where it covers the window. It then runs a
 * game that uses the image as background and queues a red rectangle only in its first cycle. The
 * later screenshot shows the background at the origin, the rectangle still present and the earlier
 * drawn image gone.
 */
package game.v2;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ImagesTest {

    @Test
    public void loadedImagesAreDrawnAndABackgroundStartsEachFrame() throws Exception {
        Image dot = Console.loadImage("/dot.png");
        Console console = Console.getInstance().setWidth(200).setHeight(100).show();
        console.clear().drawImage(20, 30, dot).update();
        BufferedImage shot = Screen.shot();
        assertEquals(Color.MAGENTA, Screen.at(shot, 20, 30));
        assertEquals(Color.MAGENTA, Screen.at(shot, 27, 37));
        // (28, 38) lies just past the image's bottom-right pixel at (27, 37), so it shows the dark
        // grey background.
        assertEquals(Color.DARK_GRAY, Screen.at(shot, 28, 38));

        new Game() {
            private boolean first = true;

            @Override
            protected void cycle() {
                // The flag makes the rectangle be queued in the first cycle only.
                if (first) {
                    console.drawRectangle(50, 50, 10, 10, Color.RED);
                    first = false;
                }
            }

            @Override
            protected void keyPressed(KeyEvent e) {
            }

            @Override
            protected void mouseClicked(MouseEvent e) {
            }
        }.setBackground(dot).setShowFps(false).start();
        Thread.sleep(500);
        shot = Screen.shot();
        // The background image is drawn from the origin, so its top-left pixel is magenta.
        assertEquals(Color.MAGENTA, Screen.at(shot, 0, 0));
        assertEquals(Color.RED, Screen.at(shot, 55, 55));
        // The image drawn at (20, 30) before the game started no longer shows, since the frames
        // are built from the background.
        assertEquals(Color.DARK_GRAY, Screen.at(shot, 20, 30));
    }
}
