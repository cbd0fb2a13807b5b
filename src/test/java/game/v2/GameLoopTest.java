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
            if (cycles == 50) {
                setShowFps(false);
            }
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
        game.setFps(50).start();
        Thread.sleep(500);
        int cycles = game.cycles;
        assertTrue(Screen.count(Screen.shot().getSubimage(0, 0, 80, 20), Color.LIGHT_GRAY) > 0);
        Thread.sleep(1500);
        cycles = game.cycles - cycles;
        assertTrue("cycles in 1.5 s at 50 fps: " + cycles, cycles > 50 && cycles < 100);
        assertEquals(0, Screen.count(Screen.shot(), Color.LIGHT_GRAY));
    }
}
