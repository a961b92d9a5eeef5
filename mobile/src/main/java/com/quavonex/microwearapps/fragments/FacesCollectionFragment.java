/*
 * Shows a two-column grid of watch faces inside the base fragment's loading, error and content
 * panes. The data arrives in two steps through one loader class: loader 2 fetches the features,
 * and on success onLoadFinished starts loader 1 for the watchface list, which is cached and handed
 * to the adapter. A failure shows the error pane with the loader id as the retry tag, and a retry
 * restarts that loader. Tapping a face replaces the parent fragment's content with a detail
 * fragment built from that face and the features.
 */
package com.quavonex.microwearapps.fragments;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavonex.microwearapps.adapters.FaceItemAdapter;
import com.quavonex.microwearapps.adapters.WatchfaceClickListener;
import com.quavonex.microwearapps.background.BackgroundTask;
import com.quavonex.microwearapps.background.BackgroundTaskFactory;
import com.quavonex.microwearapps.background.LoadResult;
import com.quavonex.microwearapps.background.ResultStatus;
import com.quavonex.microwearapps.background.WeatherLoader;
import com.quavonex.microwearapps.background.tasks.GetFeaturesTask;
import com.quavonex.microwearapps.background.tasks.GetWfListTask;
import com.quavonex.microwearapps.dagger.Injector;
import com.quavonex.microwearapps.net.beans.ErrorInfo;
import com.quavonex.microwearapps.net.beans.Features;
import com.quavonex.microwearapps.net.beans.WatchfaceData;
import com.quavonex.microwearapps.threedimensions.R;

import timber.log.Timber;

public class FacesCollectionFragment extends BaseCollectionFragment implements LoaderManager.LoaderCallbacks<LoadResult>, WatchfaceClickListener {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Cached list; while it is set, onResume shows it again without reloading.
     */
    private WatchfaceData watchfaces[];
    /**
     * Set by loader 2 and passed to every detail fragment opened from the grid.
     */
    private Features features;

    public FacesCollectionFragment() {
        setUserVisibleHint(true);
    }

    /**
     * Valid only while the views are bound, since it reads recyclerView.
     */
    private FaceItemAdapter getFaceAdapter() {
        return (FaceItemAdapter)recyclerView.getAdapter();
    }

    @Override
    protected void onCreateContentView(LayoutInflater layoutInflater, ViewGroup contentContainer, Bundle savedInstanceState) {
        layoutInflater.inflate(R.layout.layout_facescollection, contentContainer, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        GridLayoutManager mLayoutManager;
        FaceItemAdapter adapter;

        mLayoutManager = new GridLayoutManager(view.getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new FaceItemAdapter(this);
        recyclerView.setAdapter(adapter);

        // The retry button carries the id of the loader that failed (see showError).
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // restartLoader replaces any loader with the same id, and forceLoad starts it at
                // once.
                getLoaderManager().restartLoader((Integer) v.getTag(), null, FacesCollectionFragment.this).forceLoad();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cache outlives the view, so returning to this fragment refills the new adapter from
        // it.
        if(watchfaces != null) {
            showContent();
            getFaceAdapter().setWatchfaces(watchfaces);
            getFaceAdapter().notifyDataSetChanged();
        } else {
            // loader 2 fetches the features; the watchface list (loader 1) is loaded once they arrive
            getLoaderManager().initLoader(2, null, this).forceLoad();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public Loader<LoadResult> onCreateLoader(int id, Bundle bundle) {
        // Every id gets the same loader type; LoaderTaskFactory decides by id which request it
        // runs.
        return new WeatherLoader(getActivity(), new LoaderTaskFactory(this));
    }


    @Override
    public void onLoadFinished(Loader<LoadResult> mLoadResultLoader, LoadResult loadResult) {
        // An OK status can still carry an ErrorInfo payload, which is shown with its own texts.
        if (loadResult.getStatus() == ResultStatus.OK) {
            if (loadResult.getData() instanceof ErrorInfo) {
                ErrorInfo error = (ErrorInfo)loadResult.getData();
                showError(error.getErrorText(), error.getHelpText(), mLoadResultLoader.getId());
            } else {
                if (mLoadResultLoader.getId() == 2) {
                    features = (Features)loadResult.getData();
                    // The list is requested only after the features are stored, so a detail
                    // fragment opened from the grid has them.
                    getLoaderManager().initLoader(1, null, this).forceLoad();
                } else {
                    watchfaces = (WatchfaceData[]) loadResult.getData();
                    showContent();
                    getFaceAdapter().setWatchfaces(watchfaces);
                    getFaceAdapter().notifyDataSetChanged();
                }
            }
        } else {
            // For example, an exception of class IOException with the message timeout gives the
            // help text "IOException - timeout"; any other payload leaves the help line hidden.
            String excptName = null;
            if (loadResult.getData() instanceof Throwable) {
                Throwable error = (Throwable)loadResult.getData();
                excptName = String.format("%s - %s", error.getClass().getSimpleName(), error.getMessage());
                Timber.e(error, "Exception");
            }

            showError(getString(R.string.error_parseresponsemessage), excptName, mLoadResultLoader.getId());
        }
        // Every result destroys its loader, so the next initLoader with this id creates a fresh
        // loader and runs a new task instead of returning a cached result.
        getLoaderManager().destroyLoader(mLoadResultLoader.getId());

    }

    @Override
    public void onLoaderReset(Loader<LoadResult> mLoadResultLoader) {

    }

    @Override
    public void onItemClick(int position) {
        WatchfaceData theFaceData;

        theFaceData = getFaceAdapter().getWatchface(position);

        // The detail fragment goes into the parent's fragment manager and replaces its
        // content_frame; the back stack entry brings the grid back on Back.
        getParentFragment().getFragmentManager().beginTransaction()
                .replace(R.id.content_frame, SingleWatchfaceFragment.newInstance(theFaceData, features), "singleWF")
                .addToBackStack("facescollection")
                .commit();
    }

    static class LoaderTaskFactory extends BackgroundTaskFactory {
        final FacesCollectionFragment fragment;

        LoaderTaskFactory(FacesCollectionFragment facesCollectionFragment) {
            super();
            fragment = facesCollectionFragment;
        }

        @Override
        public BackgroundTask<LoadResult> createTask(int id) {
            BackgroundTask<LoadResult> task;

            // Each new task first switches to the progress pane; showLoading posts to the main
            // looper, so this works whatever thread calls createTask.
            fragment.showLoading();
            // loader 2 fetches the features, any other id the watchface list
            if (id == 2) {
                task = new GetFeaturesTask();
            } else {
                task = new GetWfListTask();
            }
            Injector.inject(task);
            return task;

        }
    }
}
