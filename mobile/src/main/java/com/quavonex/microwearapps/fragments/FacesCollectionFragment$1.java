package com.quavonex.microwearapps.fragments;

import com.quavonex.microwearapps.background.BackgroundTask;
import com.quavonex.microwearapps.background.BackgroundTaskFactory;
import com.quavonex.microwearapps.background.LoadResult;
import com.quavonex.microwearapps.background.tasks.GetFeaturesTask;
import com.quavonex.microwearapps.background.tasks.GetWfListTask;
import com.quavonex.microwearapps.dagger.Injector;

/**
 * Builds the background task for a loader id and switches the screen to loading first.
 */
class FacesCollectionFragment$1 extends BackgroundTaskFactory {
    final FacesCollectionFragment fragment;

    FacesCollectionFragment$1(FacesCollectionFragment facesCollectionFragment) {
        super();
        fragment = facesCollectionFragment;
    }

    @Override
    public BackgroundTask<LoadResult> createTask(int id) {
        BackgroundTask<LoadResult> task;

        // Creating a task for either id starts the progress state. showLoading posts to the main
        // thread, so this works from any calling thread.
        fragment.showLoading();
        // loader 2 fetches the features, any other id the watchface list
        if (id == 2) {
            task = new GetFeaturesTask();
        } else {
            task = new GetWfListTask();
        }
        // Dependencies are injected before the task is handed back to the loader.
        Injector.inject(task);
        return task;

    }
}
