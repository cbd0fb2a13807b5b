/*
 * Checks that both shade helpers change a colour's channel sum by at least 90, including black,
 * white and mid grey.
 */
package game;

import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

public class ConfigurationTest {

    @Test
    public void shadesAreVisiblyLighterAndDarkerAlsoAtTheEnds() {
        for (Color color : new Color[] {Color.BLACK, Color.RED, Color.GRAY}) {
            // For black each channel becomes 255 * 2 / 5 = 102, so the sum rises from 0 to 306.
            assertTrue(color.toString(), sum(Configuration.getLighterColor(color)) >= sum(color) + 90);
        }
        for (Color color : new Color[] {Color.WHITE, Color.BLUE, Color.GRAY}) {
            // For white each channel becomes 255 * 3 / 5 = 153, so the sum drops from 765 to 459.
            assertTrue(color.toString(), sum(Configuration.getDarkerColor(color)) <= sum(color) - 90);
        }
    }

    private static int sum(Color color) {
        return color.getRed() + color.getGreen() + color.getBlue();
    }
}
