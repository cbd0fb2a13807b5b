/*
 * Opens the console window in the light theme and checks its visibility, fixed size, title,
 * content size and background. A second show returns the same console without making a new frame,
 * and close leaves the frame no longer displayable.
 */
package game.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;

import javax.swing.JFrame;

import org.junit.Test;

public class WindowTest {

    @Test
    public void showOpensOneThemedWindowAndCloseDisposesIt() throws Exception {
        Console console = Console.getInstance().setTitle("Window test").setWidth(320).setHeight(200)
                .setTheme(Console.Theme.LIGHT).show();
        console.update();
        JFrame frame = Screen.frame();
        assertTrue(frame.isVisible());
        assertFalse(frame.isResizable());
        assertEquals("Window test", frame.getTitle());
        assertEquals(new Dimension(320, 200), frame.getContentPane().getSize());
        // The centre pixel shows the light theme's background, which is light grey.
        assertEquals(Color.LIGHT_GRAY, Screen.at(Screen.shot(), 160, 100));

        assertSame(console, console.show());
        assertSame(frame, Screen.frame());

        console.close();
        // The empty task flushes the event queue, so any disposal that close posted has run before
        // displayability is checked.
        EventQueue.invokeAndWait(() -> { });
        assertFalse(frame.isDisplayable());
    }
}
