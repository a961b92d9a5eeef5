/*
 * Drives a Position from the main looper and reschedules itself after each tick, so ticks stay on
 * clock boundaries instead of drifting.
 */
package com.quavonex.facescollection.library.drawing.selection;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks its target on the main looper: once on start, then at every whole multiple of the
 * interval of the clock (each full second for 1000, each full minute for 60000) until stopped.
 */
public class Layout implements Runnable {
    /**
     * Must be above zero, because run takes the time modulo this value.
     */
    private final int intervalMillis;
    private final Position target;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Layout(int intervalMillis, Position target) {
        this.intervalMillis = intervalMillis;
        this.target = target;
    }

    public void start() {
        run();
    }

    /**
     * Safe to call more than once.
     */
    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        target.tick();
        // The delay is the time left until the next multiple of the interval. At ...:00.300 with
        // 1000 it is 700 ms, and exactly on a boundary it is a full interval.
        handler.postDelayed(this, intervalMillis - System.currentTimeMillis() % intervalMillis);
    }
}
