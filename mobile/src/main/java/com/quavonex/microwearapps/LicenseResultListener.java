/*
 * Receives the result of the license check started by MainActivity.checkLicense. An allowed result
 * is only logged. A denial makes the activity show its unlicensed dialog, and a checker error is
 * shown as a long toast and then logged.
 */
package com.quavonex.microwearapps;

import android.widget.Toast;

import com.google.android.vending.licensing.LicenseCheckerCallback;

import timber.log.Timber;

class LicenseResultListener implements LicenseCheckerCallback {

    final MainActivity activity;
    LicenseResultListener( MainActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void allow( int reason ) {
        Timber.d("allow: %d", reason );
    }

    @Override
    public void dontAllow( int reason ) {
        Timber.d("dontAllow: %d", reason );
        // The dialog is skipped while the activity is finishing, because showing a dialog on a
        // window that is being torn down can fail.
        if ( !activity.isFinishing() ) {
            // Reason 291 shows the retry dialog (1), anything else the buy dialog (0).
            activity.showUnlicensedDialog(reason == 291 ? 1 : 0 );
        }
    }

    @Override
    public void applicationError(int errorCode) {
        Toast.makeText(activity, "Error check " + errorCode, Toast.LENGTH_LONG).show();
        Timber.d( "applicationError: %d", errorCode );
    }

}
