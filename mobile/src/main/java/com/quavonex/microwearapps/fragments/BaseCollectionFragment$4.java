package com.quavonex.microwearapps.fragments;

class BaseCollectionFragment$4 implements Runnable {
    final BaseCollectionFragment fragment;

    BaseCollectionFragment$4(BaseCollectionFragment fragment0) {
        super();
        fragment = fragment0;
    }

    /**
     * End action of the error fade-out: it hides the container after it has faded, and is skipped
     * when unbound.
     */
    @Override
    public void run() {
        if(fragment.errorContainer != null) {
            fragment.errorContainer.setVisibility(8);
        }
    }
}
