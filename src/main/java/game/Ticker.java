/*
 * Paces a loop at a target frame rate and measures the rate actually reached. The caller polls
 * shouldRefresh, which answers yes once an interval has passed and carries any lateness into the
 * next check. The caller then calls justRefreshed after each frame, and the frames counted over
 * windows of at least one second give the measured rate.
 */
package game;

public class Ticker {

    private static final int MAX_FPS = 200;
    private static final int MIN_FPS = 5;

    private final double refreshInterval;
    private long lastRefreshTimestamp;
    private double lastRefreshCompensation;

    private int refreshCount;
    private long refreshCountTimestamp;
    private double fpsActual;
    private final int fpsTarget;

    /**
     * The rate is clamped to 5..200, so the interval never divides by zero; at 25 fps the interval
     * is 40 ms.
     */
    public Ticker(int fps) {
        if (fps > MAX_FPS) {
            fps = MAX_FPS;
        } else if (fps < MIN_FPS) {
            fps = MIN_FPS;
        }
        this.fpsTarget = fps;
        this.refreshInterval = 1000 / fps;
        final long now = System.currentTimeMillis();
        this.lastRefreshTimestamp = now;
        this.refreshCountTimestamp = now;
    }

    public float getFpsActual() {
        return (float) this.fpsActual;
    }

    public int getFps() {
        return fpsTarget;
    }

    public boolean shouldRefresh() {
        final long now = System.currentTimeMillis();
        // Example: with a 40 ms interval, 45 ms elapsed and no carry, the offset is 5, so the next
        // frame is due after only 35 ms.
        final double offset = now - this.lastRefreshTimestamp
                + this.lastRefreshCompensation
                - this.refreshInterval;
        if (offset >= 0D) {
            // carry the overshoot into the next interval
            this.lastRefreshTimestamp = now;
            this.lastRefreshCompensation = offset;
            return true;
        }

        return false;
    }

    public void justRefreshed() {
        final long now = System.currentTimeMillis();
        this.refreshCount++;
        if (now - this.refreshCountTimestamp >= 1000L) {
            // 1 second elapsed
            this.fpsActual = this.refreshCount * 1000 / (now - this.refreshCountTimestamp);
            this.refreshCount = 0;
            this.refreshCountTimestamp = now;
        }
    }
}
