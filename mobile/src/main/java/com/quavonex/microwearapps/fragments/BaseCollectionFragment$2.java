package com.quavonex.microwearapps.fragments;

class BaseCollectionFragment$2 implements Runnable {
    final BaseCollectionFragment fragment;

    BaseCollectionFragment$2(BaseCollectionFragment fragment0) {
        super();
        fragment = fragment0;
    }

    /**
     * End action of the progress fade-out: it hides the container only after alpha reaches zero,
     * and is skipped when unbound.
     */
    @Override
    public void run() {
        if(fragment.progressContainer != null) {
            fragment.progressContainer.setVisibility(8);
        }
    }
}
