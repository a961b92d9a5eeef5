package com.quavonex.microwearapps.fragments;

import android.text.TextUtils;
import android.view.View;

/**
 * Holds the showError arguments so they are applied later on the main thread.
 */
class BaseCollectionFragment$8 implements Runnable {
    final BaseCollectionFragment fragment;
    final String message;
    final String helpText;
    final int buttonTag;

    BaseCollectionFragment$8(BaseCollectionFragment collectionFragment, String msg, String helptext, int tag) {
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
        fragment.hideProgress();
        fragment.hideContent();
        fragment.errorTextView.setText(message);
        // Null or empty help text hides the help line instead of leaving a blank row.
        if(!TextUtils.isEmpty(helpText)) {
            fragment.errorHelpText.setText(helpText);
            fragment.errorHelpText.setVisibility(View.VISIBLE);
        } else {
            fragment.errorHelpText.setVisibility(8);
        }
        // a negative tag means there is nothing to retry
        if (buttonTag < 0) {
            // INVISIBLE keeps the button's space, so the layout does not shift.
            fragment.btnRetry.setVisibility(View.INVISIBLE);
        } else {
            fragment.btnRetry.setVisibility(View.VISIBLE);
            // The tag keeps the id the caller passed; FacesCollectionFragment passes its loader
            // id.
            fragment.btnRetry.setTag(buttonTag);
        }

        // This uses the same delay as showLoading, so the error appears only after progress and
        // content have faded.
        fragment.errorContainer.animate().setStartDelay(((long)fragment.animationDuration)).setDuration(((long)fragment.animationDelay)).withStartAction(fragment.showErrorRunnable).alpha(1.0f).start();
    }
}
