/*
 * Starts a game whose key and mouse handlers push each event into a blocking queue. A
 * java.awt.Robot then clicks and types into the window. The test checks that each event reaches
 * the game, with the click point relative to the view.
 */
package game.v2;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class InputTest {

    @Test
    public void keyPressAndMouseClickReachTheGame() throws Exception {
        // A blocking queue hands events from the handlers' thread to the test thread and lets the
        // test wait for them with a timeout.
        BlockingQueue<InputEvent> events = new LinkedBlockingQueue<>();
        Console.getInstance().setWidth(200).setHeight(100);
        new Game() {
            @Override
            protected void cycle() {
            }

            @Override
            protected void keyPressed(KeyEvent e) {
                events.add(e);
            }

            @Override
            protected void mouseClicked(MouseEvent e) {
                events.add(e);
            }
        }.start();
        Robot robot = new Robot();
        robot.setAutoDelay(50);
        // Waiting for idle lets the window appear before its screen location is read.
        robot.waitForIdle();
        Point origin = Screen.view().getLocationOnScreen();
        // The robot moves in screen coordinates, so the view's origin is added. The event reports
        // the point relative to the view as (30, 40).
        robot.mouseMove(origin.x + 30, origin.y + 40);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // poll returns null if no event arrives within 5 seconds, and the test then fails on the
        // null.
        MouseEvent click = (MouseEvent) events.poll(5, TimeUnit.SECONDS);
        assertEquals(new Point(30, 40), click.getPoint());

        robot.keyPress(KeyEvent.VK_A);
        robot.keyRelease(KeyEvent.VK_A);
        KeyEvent key = (KeyEvent) events.poll(5, TimeUnit.SECONDS);
        assertEquals(KeyEvent.VK_A, key.getKeyCode());
    }
}
