/*
 * Checks that Painter, built with a size and an optional theme, paints a clear and a text stroke
 * in that theme's background and font colours, and empties the stroke list it is given.
 */
package game.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.Stroke;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PainterTest {

    @Test
    public void themesSetTheBackgroundAndFontColours() {
        // Without a theme argument the painter uses dark grey for the background and light grey
        // for text.
        assertThemeColours(new Painter(60, 20), Color.DARK_GRAY, Color.LIGHT_GRAY);
        assertThemeColours(new Painter(60, 20, Console.Theme.LIGHT), Color.LIGHT_GRAY, Color.DARK_GRAY);
    }

    private static void assertThemeColours(Painter painter, Color background, Color font) {
        // The list is copied into an ArrayList because draw removes strokes from it, and List.of
        // returns an immutable list.
        List<Stroke> strokes = new ArrayList<>(List.of(new Stroke().setType(Stroke.Type.CLEAR),
                new Stroke().setType(Stroke.Type.TEXT).setX(2).setY(15).setText("Hello")));
        BufferedImage image = painter.draw(strokes);
        // draw must leave the passed list empty.
        assertTrue(strokes.isEmpty());
        assertEquals(background, Screen.at(image, 0, 0));
        assertTrue(Screen.count(image, font) > 0);
    }
}
