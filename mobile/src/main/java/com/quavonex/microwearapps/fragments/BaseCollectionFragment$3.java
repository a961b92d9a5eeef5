package com.quavonex.microwearapps.fragments;

import android.view.View;

class BaseCollectionFragment$3 implements Runnable {
    final BaseCollectionFragment fragment;

    BaseCollectionFragment$3(BaseCollectionFragment fragment0) {
        super();
        fragment = fragment0;
    }

    /**
     * Start action of the error fade-in: it shows the container before its alpha rises, and is
     * skipped once unbound.
     */
    @Override
    public void run() {
        if(fragment.errorContainer != null) {
            fragment.errorContainer.setVisibility(View.VISIBLE);
        }
    }
}
