package com.quavonex.microwearapps.fragments;

import android.view.View;

class BaseCollectionFragment$5 implements Runnable {
    final BaseCollectionFragment fragment;

    BaseCollectionFragment$5(BaseCollectionFragment fragment0) {
        super();
        fragment = fragment0;
    }

    /**
     * Start action of the content fade-in in showContent: it reveals the frame before alpha climbs
     * to 1.
     */
    @Override
    public void run() {
        if(fragment.contentFrame != null) {
            fragment.contentFrame.setVisibility(View.VISIBLE);
        }
    }
}
