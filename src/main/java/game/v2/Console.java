/*
 * Owns the single game window and a shared queue of drawing commands. Game code appends strokes
 * through the draw methods, each under the list's own lock. update then hands the whole queue to
 * the view on the Swing event thread, where it is painted and emptied. show builds the window once
 * from the size, title and theme set so far, so those setters must run before it. The listener
 * methods and update rely on the view that show creates.
 */
package game.v2;

import game.Stroke;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class Console {

    /**
     * Side length in pixels of squares from drawSquare; the painter's border loops use a tenth of
     * it.
     */
    public static final int SQUARE_SIZE = 20;
    
    public enum Theme {

        DARK, LIGHT;
    }

    /**
     * Created lazily by getInstance; the private constructor keeps callers from making more.
     */
    private static Console instance = null;

    private View view;
    private JFrame window;

    /**
     * Filled by the draw methods and drained by the painter inside update; both sides hold this
     * list's monitor, so an add never lands while a drain is in progress.
     */
    private final List<Stroke> strokes = Collections.synchronizedList(new ArrayList<>());

    private int width = 1000;
    private int height = 600;
    private String title = "";

    private Theme theme = Theme.DARK;

    private Console() {
    }

    public static Console getInstance() {
        if (instance == null) {
            instance = new Console();
            return instance;
        }
        return instance;
    }

    /**
     * Blocks until the event thread has built the window; later calls only wait, because window is
     * already set.
     */
    public Console show() {
        try {
            EventQueue.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    if (window == null) {
                        view = new View(width, height, theme);
                        view.setFocusable(true);
                        window = new JFrame();
                        window.add(view);
                        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                        Point center = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
                        // Shifts the screen center by half the size so the window's corner lands
                        // there, e.g. 1000x600 moves it 500 left and 300 up.
                        center.translate(-width / 2, -height / 2);
                        window.setLocation(center);
                        window.setTitle(title);
                        window.setResizable(false);
                        window.pack();
                        window.setVisible(true);
                        clear(); // clear the buffer
                        window.repaint();
                    }
                }
            });
        } catch (InterruptedException | InvocationTargetException ex) {
            // Failures are only logged, and the method still returns this even if the window was
            // not created.
            Logger.getLogger(Console.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public void close() {
        // Disposal is queued, not awaited, so this returns before the window is gone.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                if (window != null) {
                    window.dispose();
                }
            }
        });
    }

    /**
     * Waits for the event thread, so strokes the caller adds afterwards go into a queue that has
     * already been drained.
     */
    public void update() {
        try {
            EventQueue.invokeAndWait(new Runnable() {

                @Override
                public void run() {
                    // Holding the list lock while painting makes draw calls from other threads
                    // wait until the queue is empty.
                    synchronized (strokes) {
                        view.draw(strokes);
                    }
                }
            });
        } catch (InterruptedException | InvocationTargetException ex) {
            Logger.getLogger(Console.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Requires show to have run first, since the view exists only after it.
     */
    public synchronized void addKeyListener(KeyListener l) {
        this.view.addKeyListener(l);
    }

    public synchronized void addMouseListener(MouseListener l) {
        this.view.addMouseListener(l);
    }

    public synchronized void addMouseMotionListener(MouseMotionListener l) {
        this.view.addMouseMotionListener(l);
    }

    /**
     * Like every draw method, this only queues a stroke; nothing reaches the screen until update.
     */
    public Console clear() {
        synchronized (strokes) {
            strokes.add(new Stroke().setType(Stroke.Type.CLEAR));
        }
        return this;
    }

    public Console drawText(int x, int y, String text) {
        synchronized (strokes) {
            strokes.add(new Stroke()
                    .setType(Stroke.Type.TEXT)
                    .setX(x)
                    .setY(y)
                    .setText(text));
        }
        return this;
    }

    public Console drawText(int x, int y, String text, Font font, Color color) {
        synchronized (strokes) {
            strokes.add(new Stroke()
                    .setType(Stroke.Type.CTEXT)
                    .setX(x)
                    .setY(y)
                    .setText(text)
                    .setFont(font)
                    .setColor(color));
        }
        return this;
    }

    public Console drawRectangle(int x, int y, int width, int height, Color color) {
        // Radius 0 makes the painter use a plain filled rectangle.
        return drawRectangle(x, y, width, height, color, 0);
    }

    public Console drawRectangle(int x, int y, int width, int height, Color color, int radius) {
        synchronized (strokes) {
            strokes.add(new Stroke()
                    .setType(Stroke.Type.RECT)
                    .setX(x)
                    .setY(y)
                    .setWidth(width)
                    .setHeight(height)
                    .setColor(color)
                    .setRadius(radius));
        }
        return this;
    }

    /**
     * Fills the oval inscribed in the given box, so equal width and height give a circle.
     */
    public Console drawCircle(int x, int y, int width, int height, Color color) {
        synchronized (strokes) {
            strokes.add(new Stroke()
                    .setType(Stroke.Type.CIRCLE)
                    .setX(x)
                    .setY(y)
                    .setWidth(width)
                    .setHeight(height)
                    .setColor(color));
        }
        return this;
    }

    public Console drawImage(int x, int y, Image image) {
        synchronized (strokes) {
            strokes.add(new Stroke()
                    .setType(Stroke.Type.IMG)
                    .setX(x)
                    .setY(y)
                    .setImage(image));
        }
        return this;
    }

    /**
     * Size is fixed at SQUARE_SIZE; the painter adds beveled borders.
     */
    public Console drawSquare(int x, int y, Color color) {
        synchronized (strokes) {
            strokes.add(new Stroke()
                    .setType(Stroke.Type.SQUARE)
                    .setX(x)
                    .setY(y)
                    .setWidth(SQUARE_SIZE)
                    .setHeight(SQUARE_SIZE)
                    .setColor(color));
        }
        return this;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Size, title and theme only take effect if they are set before show builds the window.
     */
    public Console setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public Console setHeight(int height) {
        this.height = height;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Console setTitle(String title) {
        this.title = title;
        return this;
    }

    public Theme getTheme() {
        return theme;
    }

    public Console setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    /**
     * Resolves path as a class resource relative to Console, or from the classpath root when it
     * starts with a slash; returns null if reading fails.
     */
    public static Image loadImage(String path) {
        Image img = null;
        try {
            img = ImageIO.read(Console.class.getResource(path));
        } catch (IOException ex) {
            Logger.getLogger(Console.class.getName()).log(Level.SEVERE, null, ex);
        }
        return img;
    }
    
    /**
     * Interruption is logged and swallowed, so the sleep may end early.
     */
    public static void pause(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            Logger.getLogger(Console.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
