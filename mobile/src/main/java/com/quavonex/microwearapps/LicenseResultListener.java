package com.quavonex.microwearapps;

import android.widget.Toast;

import com.google.android.vending.licensing.LicenseCheckerCallback;

/**
 * Holds the activity strongly for as long as this listener is referenced.
 */
class LicenseResultListener implements LicenseCheckerCallback {

    final MainActivity activity;
    LicenseResultListener( MainActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void a( int reason ) {
        c.a.a_2.a("allow: %d", reason );
    }

    @Override
    public void b( int reason ) {
        c.a.a_2.a("dontAllow: %d", reason );
        // No dialog is shown for an activity that is already finishing.
        if ( !activity.isFinishing() ) {
            // Reason 291 shows the retry dialog (1), anything else the buy dialog (0).
            activity.showUnlicensedDialog(reason == 291 ? 1 : 0 );
        }
    }

    @Override
    public void c(int errorCode) {
        // The error code is shown to the user as well as passed on below.
        Toast.makeText(activity, "Error check " + errorCode, Toast.LENGTH_LONG).show();
        c.a.a_2.a( "applicationError: %d", errorCode );
    }

}
