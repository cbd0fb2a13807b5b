/*
 * A small demo game that opens the console window with a theme named on the command line, or DARK
 * if none is given. Each cycle it queues text, three shapes, a magenta square and, once a click
 * has happened, a yellow dot. The arrow keys move the square and a mouse click records where the
 * dot goes. main configures the singleton console before start, and the input handlers write the
 * volatile fields that cycle reads.
 */
import game.v2.Console;
import game.v2.Game;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class Demo extends Game {

    private final Font font = new Font(Font.SANS_SERIF, Font.BOLD, 18);
    /**
     * The state fields are volatile so that values written by the input handlers are visible to
     * cycle if it runs on another thread.
     */
    private volatile String lastKey = "none";
    private volatile int clicks;
    private volatile int clickX;
    private volatile int clickY;
    private volatile int squareX = 300;
    private volatile int squareY = 200;

    public static void main(String[] args) {
        // Theme.valueOf needs an exact constant name such as LIGHT, and it throws
        // IllegalArgumentException for any other text.
        Console.Theme theme = args.length > 0 ? Console.Theme.valueOf(args[0]) : Console.Theme.DARK;
        Console.getInstance().setTitle("Demo").setWidth(480).setHeight(320).setTheme(theme);
        new Demo().start();
    }

    @Override
    protected void cycle() {
        console.drawText(5, 35, "Last key: " + lastKey + ", clicks: " + clicks)
                .drawText(5, 70, "Arrow keys move the square", font, Color.ORANGE)
                .drawRectangle(20, 100, 80, 50, Color.RED)
                .drawRectangle(120, 100, 80, 50, Color.GREEN, 20)
                .drawCircle(220, 100, 50, 50, Color.BLUE)
                .drawSquare(squareX, squareY, Color.MAGENTA);
        if (clicks > 0) {
            // Subtracting 4 centres the 8x8 circle on the click, so a click at (100, 60) draws the
            // circle from (96, 56).
            console.drawCircle(clickX - 4, clickY - 4, 8, 8, Color.YELLOW);
        }
    }

    @Override
    protected void keyPressed(KeyEvent e) {
        lastKey = KeyEvent.getKeyText(e.getKeyCode());
        if (e.getKeyCode() == KeyEvent.VK_LEFT) {
            // Each press moves the square by one square size, and the position is not clamped to
            // the window.
            squareX -= Console.SQUARE_SIZE;
        } else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
            squareX += Console.SQUARE_SIZE;
        } else if (e.getKeyCode() == KeyEvent.VK_UP) {
            squareY -= Console.SQUARE_SIZE;
        } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            squareY += Console.SQUARE_SIZE;
        }
    }

    @Override
    protected void mouseClicked(MouseEvent e) {
        clickX = e.getX();
        clickY = e.getY();
        clicks++;
    }
}
