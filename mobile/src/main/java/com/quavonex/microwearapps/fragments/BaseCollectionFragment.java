package com.quavonex.microwearapps.fragments;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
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

/**
 * Base for screens that switch between three states (progress, error and content) inside one
 * shared layout. Subclasses supply only the content view.
 */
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

    protected int animationDuration;
    protected int animationDelay;

    /**
     * Each runnable is built once and reused by every animation. Each one null-checks its view, so
     * it does nothing once the views are unbound.
     */
    Runnable showProgressRunnable = new BaseCollectionFragment$1(this);

    private Runnable hideProgressRunnable = new BaseCollectionFragment$2(this);

    Runnable showErrorRunnable = new BaseCollectionFragment$3(this);

    private Runnable hideErrorRunnable = new BaseCollectionFragment$4(this);

    private Runnable showContentRunnable = new BaseCollectionFragment$5(this);

    private Runnable hideContentRunnable = new BaseCollectionFragment$6(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Both values come from the same platform integer, so start delay and duration are equal
        // even where the two are swapped.
        animationDuration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        animationDelay = view.getResources().getInteger(android.R.integer.config_shortAnimTime);

        // SRC_IN tints the spinner with progressColor and keeps its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(
                new PorterDuffColorFilter(getResources().getColor(R.color.progressColor), PorterDuff.Mode.SRC_IN));

    }

    /**
     * This is final so every subclass keeps the state containers; subclasses add their own views
     * through onCreateContentView.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup group, Bundle savedInstanceState) {
        View fragmentView = layoutInflater.inflate(R.layout.basefragmentlayout, group, false);
        ViewGroup contentContainer = (ViewGroup) fragmentView.findViewById(R.id.content_frame);
        // This runs before the view is returned, so the subclass content already sits in
        // content_frame when onViewCreated binds views.
        onCreateContentView(layoutInflater, contentContainer, savedInstanceState);
        return fragmentView;
    }

    /**
     * The content must be inflated into contentContainer; the surrounding layout is already built.
     */
    abstract protected void onCreateContentView(LayoutInflater layoutInflater, ViewGroup contentContainer, Bundle savedInstanceState);

    protected void showLoading() {
        showLoading(null);
    }

    /**
     * Posting to the main looper lets any thread call this. The state change runs later, not
     * during this call.
     */
    protected void showLoading(String msg) {
        new Handler(Looper.getMainLooper()).post(new BaseCollectionFragment$7(this));
    }

    protected void showError(String errorText, String helpText, int buttonTag) {
        new Handler(Looper.getMainLooper()).post(new BaseCollectionFragment$8(this, errorText, helpText, buttonTag));
    }

    /**
     * The fade-in waits one animation period, so the progress and error fade-outs started above
     * can finish first.
     */
    protected void showContent() {
        hideProgress();
        hideError();
        contentFrame
                .animate()
                .setStartDelay(animationDuration)
                .setDuration(animationDelay)
                .withStartAction(showContentRunnable)
                .alpha(1)
                .start();
    }

    /**
     * Visibility changes only in the end action, after alpha reaches 0, so the fade stays visible
     * until then.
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
        // Clears the bound views; the state runnables then find null fields and skip their work.
        ButterKnife.unbind(this);
    }
}
