package com.quavonex.microwearapps.background;

import android.content.Context;

public class WeatherLoader extends android.support.v4.content.AsyncTaskLoader<LoadResult> {
    private final BackgroundTaskFactory builder;
    private transient BackgroundTask<LoadResult> cachedResult;

    public WeatherLoader(Context context, BackgroundTaskFactory builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public LoadResult loadInBackground() {
        return loadWeather();
    }

    public LoadResult loadWeather() {
        cachedResult = builder.create(getId());
        return cachedResult.execute();
    }
}
