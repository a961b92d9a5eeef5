/*
 * Single-method task that produces a typed result.
 */
package com.quavonex.microwearapps.background;

/**
 * One unit of work a loader runs off the main thread.
 */
public interface BackgroundTask<T> {
    T execute();
}
