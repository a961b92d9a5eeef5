/*
 * Click handler for the positive button of the unlicensed dialog; what it does depends on whether
 * the failure can be retried.
 */
package com.quavonex.microwearapps;

import android.app.AlertDialog;
import android.view.View;

import com.quavonex.versioncheck.UpdateClickListener;

/**
 * Positive button of the unlicensed dialog: Retry closes it and checks again; Buy opens the store
 * page and leaves the dialog up.
 */
class RetryButtonListener implements View.OnClickListener {
    final MainActivity activity;
    final boolean isRetryable;
    final AlertDialog dialog;

    RetryButtonListener(MainActivity activity, boolean isRetryable, AlertDialog dialog) {
        this.activity = activity;
        this.isRetryable = isRetryable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (isRetryable) {
            // Only the retryable path dismisses the dialog, and then it runs a fresh license
            // check.
            dialog.dismiss();
            activity.checkLicense();
        } else {
            // A new UpdateClickListener is built on every click and given the same view.
            new UpdateClickListener(activity).onClick(v);
        }
    }
}
