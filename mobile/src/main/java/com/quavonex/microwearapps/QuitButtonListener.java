/*
 * Dialog button handler that closes the owning MainActivity, whichever dialog or button index it
 * is given.
 */
package com.quavonex.microwearapps;

import android.content.DialogInterface;

/**
 * Negative button of the unlicensed dialog: leaves the app.
 */
class QuitButtonListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    QuitButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
