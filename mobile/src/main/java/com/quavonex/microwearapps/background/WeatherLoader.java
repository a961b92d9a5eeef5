/*
 * Loads a result off the main thread by handing the work to a background task picked through the
 * factory.
 */
package com.quavonex.microwearapps.background;

import android.content.Context;

public class WeatherLoader extends android.support.v4.content.AsyncTaskLoader<LoadResult> {
    private final BackgroundTaskFactory taskFactory;
    private transient BackgroundTask<LoadResult> task;

    public WeatherLoader(Context context, BackgroundTaskFactory taskFactory) {
        super(context);
        this.taskFactory = taskFactory;
    }

    @Override
    public LoadResult loadInBackground() {
        return runTask();
    }

    public LoadResult runTask() {
        // Each load makes a fresh task from the loader id and keeps it in the field until the next
        // load replaces it.
        task = taskFactory.create(getId());
        return task.execute();
    }
}
