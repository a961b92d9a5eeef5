package com.quavonex.microwearapps.fragments;

class BaseCollectionFragment$7 implements Runnable {
    final BaseCollectionFragment fragment;

    BaseCollectionFragment$7(BaseCollectionFragment collectionFragment) {
        super();
        fragment = collectionFragment;
    }

    /**
     * Error and content fade out first. Progress fades in after one animation period, so the
     * states never overlap on screen.
     */
    @Override
    public void run() {
        // Skipped once the views are unbound.
        if (fragment.progressContainer == null) {
            return;
        }
        fragment.hideError();
        fragment.hideContent();
        fragment.progressContainer.animate().setStartDelay(((long)fragment.animationDuration)).setDuration(((long)fragment.animationDelay)).alpha(1.0f).withStartAction(fragment.showProgressRunnable).start();
    }
}
