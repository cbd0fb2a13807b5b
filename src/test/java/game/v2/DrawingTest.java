/*
 * Queues strokes on the singleton console, calls update, and checks pixels of a screenshot. Later
 * strokes paint over earlier ones, and clear followed by update leaves only the dark grey
 * background.
 */
package game.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.Configuration;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class DrawingTest {

    @Test
    public void updatePutsTheQueuedStrokesOnScreenInOrderAndClearWipesThem() throws Exception {
        Color blue = new Color(0, 120, 200);
        Console console = Console.getInstance().setWidth(300).setHeight(150).show();
        // Starting with clear means the frame holds only the strokes queued here.
        console.clear()
                .drawRectangle(10, 10, 60, 40, Color.RED)
                .drawCircle(30, 20, 20, 20, Color.BLUE)
                .drawRectangle(90, 10, 60, 40, Color.GREEN, 30)
                .drawSquare(170, 10, blue)
                .drawText(10, 80, "Hello")
                .drawText(10, 120, "Hello", new Font(Font.MONOSPACED, Font.BOLD, 24), Color.YELLOW)
                .update();
        BufferedImage shot = Screen.shot();
        assertEquals(Color.RED, Screen.at(shot, 12, 12));
        // The point (40, 30) lies inside both the red rectangle and the blue circle, and it is
        // blue because the circle was queued later.
        assertEquals(Color.BLUE, Screen.at(shot, 40, 30));
        assertEquals(Color.GREEN, Screen.at(shot, 120, 30));
        // (90, 10) is the corner of the rectangle drawn with an arc of 30, so it stays background.
        assertEquals(Color.DARK_GRAY, Screen.at(shot, 90, 10));
        assertEquals(blue, Screen.at(shot, 180, 20));
        // The square is drawn with a lighter edge near its top-left and a darker one toward its
        // bottom-right, both derived from its base colour.
        assertEquals(Configuration.getLighterColor(blue), Screen.at(shot, 171, 11));
        assertEquals(Configuration.getDarkerColor(blue), Screen.at(shot, 188, 28));
        // With no colour given, text appears in light grey; the band from y 60 to 85 covers the
        // text whose baseline is 80.
        assertTrue(Screen.count(shot.getSubimage(0, 60, 300, 25), Color.LIGHT_GRAY) > 0);
        assertTrue(Screen.count(shot.getSubimage(0, 90, 300, 40), Color.YELLOW) > 0);

        console.clear().update();
        // Every one of the 300 * 150 pixels must be background after clearing.
        assertEquals(300 * 150, Screen.count(Screen.shot(), Color.DARK_GRAY));
    }
}
