/*
 * Throttles clicks with one static timestamp shared by every caller, so a tap on one screen blocks
 * a quick tap on another.
 */
package app.ui.views;

import android.os.SystemClock;

/**
 * Rejects a click that comes within INTERVAL ms of the last click it let through.
 */
public class ClickGuard {
    public static final long INTERVAL = 500;
    /**
     * Starts at -INTERVAL so the first call passes even when elapsedRealtime is near zero.
     */
    public static long lastClick = -INTERVAL;

    public static boolean isTooFast() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
