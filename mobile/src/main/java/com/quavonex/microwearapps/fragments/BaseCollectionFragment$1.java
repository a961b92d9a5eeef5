package com.quavonex.microwearapps.fragments;

import android.view.View;

class BaseCollectionFragment$1 implements Runnable {
    final BaseCollectionFragment fragment;

    BaseCollectionFragment$1(BaseCollectionFragment fragment0) {
        super();
        fragment = fragment0;
    }

    /**
     * Start action of the progress fade-in: it shows the container before its alpha rises, and is
     * skipped once unbound.
     */
    @Override
    public void run() {
        if(fragment.progressContainer != null) {
            fragment.progressContainer.setVisibility(View.VISIBLE);
        }
    }
}
