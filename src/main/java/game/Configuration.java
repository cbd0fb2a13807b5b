/*
 * Derives lighter and darker shades of a colour, keeping its alpha unchanged.
 */
package game;

import java.awt.Color;

public class Configuration {

    public static Color getLighterColor(Color color) {
        // Moves each channel two fifths of the way toward 255, so 100 becomes 100 + 155 * 2 / 5 =
        // 162.
        return new Color(color.getRed() + (255 - color.getRed()) * 2 / 5,
                color.getGreen() + (255 - color.getGreen()) * 2 / 5,
                color.getBlue() + (255 - color.getBlue()) * 2 / 5,
                color.getAlpha());
    }

    public static Color getDarkerColor(Color color) {
        // Scales each channel to three fifths, so 200 becomes 120.
        return new Color(color.getRed() * 3 / 5,
                color.getGreen() * 3 / 5,
                color.getBlue() * 3 / 5,
                color.getAlpha());
    }
}
