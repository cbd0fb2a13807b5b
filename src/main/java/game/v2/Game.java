/*
 * Runs a fixed-rate game loop on its own thread over the shared console. start opens the window,
 * routes key presses and mouse clicks to the subclass's keyPressed and mouseClicked, and launches
 * run. On each due frame, run paints the background or a clear, then the measured FPS if enabled,
 * then the subclass's cycle strokes, and pushes them all with update.
 */
package game.v2;

import game.Ticker;

import java.awt.Image;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public abstract class Game implements Runnable {

    /**
     * Defaults to 25 fps; setFps replaces it, and run rebuilds it at the same rate.
     */
    private Ticker ticker = new Ticker(25);
    private boolean showFps = true;
    private Image background = null;
    
    protected Console console;

    public void start() {
        this.console = Console.getInstance().show();
        this.console.addKeyListener(new KAdapter());
        this.console.addMouseListener(new MAdapter());
        this.console.addMouseMotionListener(new MAdapter());
        new Thread(this).start();
    }
    
    @Override
    public void run() {
        console.clear().update();
        // A fresh ticker starts its timing now, so time spent opening the window does not count as
        // a late frame.
        ticker = new Ticker(ticker.getFps());
        ticker.justRefreshed();
        while (true) {
            if (ticker.shouldRefresh()) {
                if (background == null) {
                    console.clear();
                } else {
                    // The image replaces the clear, so if it does not cover the whole view, pixels
                    // from earlier frames show through.
                    console.drawImage(0, 0, background);
                }
                if (showFps) {
                    console.drawText(5, 15, "FPS: " + String.format("%.2f", ticker.getFpsActual()));
                }
                cycle();
                console.update();
                ticker.justRefreshed();
            }
            // Sleeps half an interval between polls, 20 ms at 25 fps; the ticker's lower clamp of
            // 5 keeps the divisor nonzero.
            Console.pause(1000 / (ticker.getFps() * 2));
        }
    }
    
    protected abstract void cycle();

    protected abstract void keyPressed(KeyEvent e);
    
    protected abstract void mouseClicked(MouseEvent e);

    public int getFps() {
        return ticker.getFps();
    }

    public Game setFps(int fps) {
        ticker = new Ticker(fps);
        return this;
    }
    
    public boolean isShowFps() {
        return showFps;
    }

    public Game setShowFps(boolean showFps) {
        this.showFps = showFps;
        return this;
    }
    
    public Image getBackground() {
        return background;
    }

    public Game setBackground(Image background) {
        this.background = background;
        return this;
    }

    private class KAdapter extends KeyAdapter {

        @Override
        public void keyPressed(KeyEvent e) {
            super.keyPressed(e);
            Game.this.keyPressed(e);
        }
    }
    
    private class MAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            super.mouseClicked(e);
            Game.this.mouseClicked(e);
        }
    }
}
