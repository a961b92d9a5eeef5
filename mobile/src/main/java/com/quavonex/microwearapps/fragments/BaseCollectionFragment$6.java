package com.quavonex.microwearapps.fragments;

class BaseCollectionFragment$6 implements Runnable {
    final BaseCollectionFragment fragment;

    BaseCollectionFragment$6(BaseCollectionFragment collectionFragment0) {
        super();
        fragment = collectionFragment0;
    }

    /**
     * End action of hideContent: the frame is hidden only after its fade to zero alpha completes.
     */
    @Override
    public void run() {
        // the views may already be unbound when the animation ends
        if(fragment.contentFrame != null) {
            fragment.contentFrame.setVisibility(8);
        }
    }
}
