/*
 * Wraps a subclass's content in a layout with three panes (progress, error and content) and
 * switches between them with fade animations. onCreateView inflates the shared layout and lets the
 * subclass fill the content frame, and onViewCreated binds the views and reads the timing.
 * showLoading and showError post tasks to the main looper; each task fades out the other two panes
 * and fades its own pane in after one animationDuration, and showContent does the same for the
 * content pane. Small Runnables change visibility at an animation's start or end, and they do
 * nothing once the views are unbound.
 */
package com.quavonex.microwearapps.fragments;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavonex.microwearapps.threedimensions.R;

public abstract class BaseCollectionFragment extends Fragment {
    @Bind(R.id.progressContainer)
    LinearLayout progressContainer;
    @Bind(R.id.errorContainer)
    LinearLayout errorContainer;
    @Bind(R.id.tv_errorText)
    TextView errorTextView;
    @Bind(R.id.tv_errorHelpText)
    TextView errorHelpText;
    @Bind(R.id.btn_retry)
    View btnRetry;
    @Bind(R.id.content_frame)
    FrameLayout contentFrame;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Length of every fade-out and the start delay of every fade-in, so a pane appears only after
     * the others have faded.
     */
    protected int animationDuration;
    /**
     * Length of every fade-in, which starts after the animationDuration delay.
     */
    protected int fadeInDuration;

    /**
     * Each action is built once per fragment and reused by every animation, and it reads the
     * fragment's fields only when it runs.
     */
    Runnable showProgressRunnable = new ShowProgressAction(this);

    private Runnable hideProgressRunnable = new HideProgressAction(this);

    Runnable showErrorRunnable = new ShowErrorAction(this);

    private Runnable hideErrorRunnable = new HideErrorAction(this);

    private Runnable showContentRunnable = new ShowContentAction(this);

    private Runnable hideContentRunnable = new HideContentAction(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the lines below, which use progressBar and the other bound fields.
        ButterKnife.bind(this, view);

        // Both values come from the same platform integer, so start delay and duration are equal.
        animationDuration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        fadeInDuration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);

        progressBar.getIndeterminateDrawable().setColorFilter(
                new PorterDuffColorFilter(getResources().getColor(R.color.progressColor), PorterDuff.Mode.SRC_IN));

    }

    /**
     * Final so that every subclass gets the three-pane layout and supplies only the inner content
     * through onCreateContentView.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup group, Bundle savedInstanceState) {
        View fragmentView = layoutInflater.inflate(R.layout.basefragmentlayout, group, false);
        ViewGroup contentContainer = (ViewGroup) fragmentView.findViewById(R.id.content_frame);
        // Runs before the view is returned, so the subclass's views already exist when
        // onViewCreated binds fields such as recycler_view.
        onCreateContentView(layoutInflater, contentContainer, savedInstanceState);
        return fragmentView;
    }

    abstract protected void onCreateContentView(LayoutInflater layoutInflater, ViewGroup contentContainer, Bundle savedInstanceState);

    protected void showLoading() {
        showLoading(null);
    }

    /**
     * Posts to the main looper, so it can be called from any thread; the panes change when the
     * main thread runs ShowLoadingTask.
     */
    protected void showLoading(String msg) {
        new Handler(Looper.getMainLooper()).post(new ShowLoadingTask(this));
    }

    protected void showError(String errorText, String helpText, int buttonTag) {
        new Handler(Looper.getMainLooper()).post(new ShowErrorTask(this, errorText, helpText, buttonTag));
    }

    /**
     * Runs on the calling thread without posting. Progress and error fade out over
     * animationDuration, starting at once. Content waits animationDuration, turns VISIBLE as its
     * fade starts and reaches alpha 1 after fadeInDuration. With both values at d ms, the panes
     * swap over 2d ms.
     */
    protected void showContent() {
        hideProgress();
        hideError();
        contentFrame
                .animate()
                .setStartDelay(animationDuration)
                .setDuration(fadeInDuration)
                .withStartAction(showContentRunnable)
                .alpha(1)
                .start();
    }

    /**
     * Fades the progress pane to alpha 0 and sets it GONE only at the end, so it takes no layout
     * space afterwards; hideError and hideContent follow the same pattern.
     */
    protected void hideProgress() {
        progressContainer
                .animate()
                .setStartDelay(0)
                .setDuration(animationDuration)
                .alpha(0)
                .withEndAction(hideProgressRunnable)
                .start();
    }

    protected void hideError() {
        errorContainer
                .animate()
                .setStartDelay(0)
                .setDuration(animationDuration)
                .alpha(0)
                .withEndAction(hideErrorRunnable)
                .start();
    }

    protected void hideContent() {
        contentFrame
                .animate()
                .setStartDelay(0)
                .setDuration(animationDuration)
                .alpha(0)
                .withEndAction(hideContentRunnable)
                .start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; any animation or posted task still pending after this relies on
        // the null checks in the actions and tasks below.
        ButterKnife.unbind(this);
    }

    static class ShowProgressAction implements Runnable {
        final BaseCollectionFragment fragment;

        ShowProgressAction(BaseCollectionFragment collectionFragment) {
            super();
            fragment = collectionFragment;
        }

        @Override
        public void run() {
            if(fragment.progressContainer != null) {
                fragment.progressContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    static class HideProgressAction implements Runnable {
        final BaseCollectionFragment fragment;

        HideProgressAction(BaseCollectionFragment collectionFragment) {
            super();
            fragment = collectionFragment;
        }

        @Override
        public void run() {
            if(fragment.progressContainer != null) {
                fragment.progressContainer.setVisibility(View.GONE);
            }
        }
    }

    static class ShowErrorAction implements Runnable {
        final BaseCollectionFragment fragment;

        ShowErrorAction(BaseCollectionFragment collectionFragment) {
            super();
            fragment = collectionFragment;
        }

        @Override
        public void run() {
            if(fragment.errorContainer != null) {
                fragment.errorContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    static class HideErrorAction implements Runnable {
        final BaseCollectionFragment fragment;

        HideErrorAction(BaseCollectionFragment collectionFragment) {
            super();
            fragment = collectionFragment;
        }

        @Override
        public void run() {
            if(fragment.errorContainer != null) {
                fragment.errorContainer.setVisibility(View.GONE);
            }
        }
    }

    static class ShowContentAction implements Runnable {
        final BaseCollectionFragment fragment;

        ShowContentAction(BaseCollectionFragment collectionFragment) {
            super();
            fragment = collectionFragment;
        }

        @Override
        public void run() {
            if(fragment.contentFrame != null) {
                fragment.contentFrame.setVisibility(View.VISIBLE);
            }
        }
    }

    static class HideContentAction implements Runnable {
        final BaseCollectionFragment fragment;

        HideContentAction(BaseCollectionFragment collectionFragment) {
            super();
            fragment = collectionFragment;
        }

        @Override
        public void run() {
            // the views may already be unbound when the animation ends
            if(fragment.contentFrame != null) {
                fragment.contentFrame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread. It fades out the error and content panes, then fades the progress
     * pane in after an animationDuration delay.
     */
    static class ShowLoadingTask implements Runnable {
        final BaseCollectionFragment fragment;

        ShowLoadingTask(BaseCollectionFragment collectionFragment) {
            super();
            fragment = collectionFragment;
        }

        @Override
        public void run() {
            // Skipped once the views are unbound.
            if (fragment.progressContainer == null) {
                return;
            }
            fragment.hideError();
            fragment.hideContent();
            // The start delay lets the two fade-outs, which also last animationDuration, finish
            // before the spinner appears.
            fragment.progressContainer.animate().setStartDelay(fragment.animationDuration).setDuration(fragment.fadeInDuration).alpha(1.0f).withStartAction(fragment.showProgressRunnable).start();
        }
    }

    static class ShowErrorTask implements Runnable {
        final BaseCollectionFragment fragment;
        final String message;
        final String helpText;
        final int buttonTag;

        ShowErrorTask(BaseCollectionFragment collectionFragment, String msg, String helptext, int tag) {
            super();
            fragment = collectionFragment;
            message = msg;
            helpText = helptext;
            buttonTag = tag;
        }

        @Override
        public void run() {
            // Skipped once the views are unbound.
            if (fragment.errorTextView == null) {
                return;
            }
            // Progress and content fade out while the texts are set, and the error pane fades in
            // once they are gone.
            fragment.hideProgress();
            fragment.hideContent();
            fragment.errorTextView.setText(message);
            // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
            // help line entirely.
            if(!TextUtils.isEmpty(helpText)) {
                fragment.errorHelpText.setText(helpText);
                fragment.errorHelpText.setVisibility(View.VISIBLE);
            } else {
                fragment.errorHelpText.setVisibility(View.GONE);
            }
            // a negative tag means there is nothing to retry
            if (buttonTag < 0) {
                // INVISIBLE rather than GONE keeps the button's space, so the pane's layout does
                // not shift.
                fragment.btnRetry.setVisibility(View.INVISIBLE);
            } else {
                fragment.btnRetry.setVisibility(View.VISIBLE);
                fragment.btnRetry.setTag(buttonTag);
            }

            // The error pane is not faded out first, so an error that arrives while one is shown
            // only swaps the texts and keeps the pane at full alpha.
            fragment.errorContainer.animate().setStartDelay(fragment.animationDuration).setDuration(fragment.fadeInDuration).withStartAction(fragment.showErrorRunnable).alpha(1.0f).start();
        }
    }
}
