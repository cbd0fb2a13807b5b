/*
 * Runs a game that only counts cycle calls and measures the rate against setFps(50). It also
 * checks that fps counter text is painted in the top-left until setShowFps(false) is called.
 */
package game.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class GameLoopTest {

    private static class Counter extends Game {

        private volatile int cycles;

        @Override
        protected void cycle() {
            cycles++;
        }

        @Override
        protected void keyPressed(KeyEvent e) {
        }

        @Override
        protected void mouseClicked(MouseEvent e) {
        }
    }

    @Test
    public void startRunsCycleAtTheSetFpsWithTheFpsCounterUntilTurnedOff() throws Exception {
        Console.getInstance().setWidth(200).setHeight(100);
        Counter game = new Counter();
        game.setFps(50);
        Thread.sleep(1000);
        game.start();
        // Waits for the first cycle so that start-up time does not count in the measured rate.
        while (game.cycles == 0) {
            Thread.sleep(1);
        }
        long begin = System.nanoTime();
        int cycles = game.cycles;
        Thread.sleep(1500);
        // The rate is the number of new cycles over the elapsed seconds, so 75 cycles in 1.5 s
        // gives 50.
        double fps = (game.cycles - cycles) * 1e9 / (System.nanoTime() - begin);
        // Allows about 15 fps of timing jitter either side of 50.
        assertTrue("fps: " + fps, fps > 35 && fps < 65);
        assertTrue(Screen.count(Screen.shot().getSubimage(0, 0, 80, 20), Color.LIGHT_GRAY) > 0);

        game.setShowFps(false);
        // The 300 ms wait lets further frames be painted after the counter is turned off.
        Thread.sleep(300);
        assertEquals(0, Screen.count(Screen.shot(), Color.LIGHT_GRAY));
    }
}
