/*
 * Checks that Ticker clamps its rate to 5 through 200 fps and that shouldRefresh answers true once
 * per elapsed interval.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TickerTest {

    @Test
    public void fpsIsClampedTo5Through200() {
        assertEquals(200, new Ticker(1000).getFps());
        assertEquals(5, new Ticker(0).getFps());
        assertEquals(60, new Ticker(60).getFps());
    }

    @Test
    public void shouldRefreshOnceAnIntervalHasPassed() throws Exception {
        Ticker ticker = new Ticker(5);
        assertFalse(ticker.shouldRefresh());
        // At 5 fps an interval is 200 ms, so a 210 ms sleep passes exactly one interval. The call
        // straight after it must then be false again.
        Thread.sleep(210);
        assertTrue(ticker.shouldRefresh());
        assertFalse(ticker.shouldRefresh());
    }
}
