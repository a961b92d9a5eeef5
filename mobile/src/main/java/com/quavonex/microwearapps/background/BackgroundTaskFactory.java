/*
 * Subclasses choose a task for each loader id; create simply delegates to createTask.
 */
package com.quavonex.microwearapps.background;

/**
 * Builds the task a loader runs, chosen by the loader id.
 */
public abstract class BackgroundTaskFactory {

    public BackgroundTask<LoadResult> create(int id) {
        return createTask(id);
    }

    public abstract BackgroundTask<LoadResult> createTask(int id);
}
