/*
 * Hosts the main screen. On creation it inflates the layout, injects dependencies, binds views,
 * hands the toolbar to the ActivityModule, installs MainFragment in the content frame, and then
 * starts the license check and the outdated-version notice. LicenseResultListener may call back
 * into showUnlicensedDialog, whose buttons use QuitButtonListener and RetryButtonListener. The
 * LicenseChecker is released in onDestroy.
 */
package com.quavonex.microwearapps;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.vending.licensing.LicenseChecker;
import com.quavonex.microwearapps.dagger.ActivityModule;
import com.quavonex.microwearapps.dagger.Injector;
import com.quavonex.microwearapps.fragments.MainFragment;
import com.quavonex.microwearapps.threedimensions.R;
import com.quavonex.versioncheck.VersionChecker;
import com.quavonex.versioncheck.VersionCheckDialog;

import javax.inject.Inject;

public class MainActivity extends android.support.v7.app.AppCompatActivity {

    @Inject
    LicenseChecker licenseChecker;
    @Bind(R.id.toolbar ) Toolbar toolbar;
    @Bind(R.id.content_frame) FrameLayout contentFrame;
    @Inject ActivityModule activityModule;

    private void showNotice() {
        if (VersionChecker.getInstance().isOutdated() ) {
            VersionCheckDialog.show(this, VersionChecker.getInstance().isForceUpdate() );
        }
    }

    /**
     * Each call creates a new result listener that holds a reference to this activity.
     */
    final void checkLicense() {
        licenseChecker.checkAccess(new LicenseResultListener(this) );
    }

    protected void showUnlicensedDialog(int reason) {
        // 1 means the check can be retried.
        boolean isRetryable = reason == 1;

        // The positive button is created with a null listener here and given its real listener
        // after show(). A listener supplied through the Builder would dismiss the dialog on every
        // click, and getButton returns null until the dialog is shown.
        AlertDialog alertDialog = new AlertDialog.Builder(this )
                .setCancelable(false)
                .setTitle(R.string.unlicensed_dialog_title)
                .setMessage(isRetryable ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body )
                .setPositiveButton(isRetryable ? R.string.retry_button : R.string.buy_button, null )
                .setNegativeButton(R.string.quit_button, new QuitButtonListener(this ) )
                .show();

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE )
                .setOnClickListener(new RetryButtonListener(this, isRetryable, alertDialog ) );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);
        Injector.inject(this);
        ButterKnife.bind(this);
        activityModule.setToolbar(toolbar);
        setSupportActionBar(toolbar);
        // Passing a null title keeps the toolbar from showing the activity label.
        getSupportActionBar().setTitle((CharSequence) null);

        // Create main fragment
        Fragment fragment = new MainFragment();
        // After the activity is recreated, the fragment manager may already hold "mainfragment".
        // That instance is reused: it is first removed synchronously if it is attached, then added
        // again. This way the frame always ends up with exactly one fragment under that tag.
        if ( getSupportFragmentManager().findFragmentByTag("mainfragment") != null ) {
            fragment = getSupportFragmentManager().findFragmentByTag("mainfragment");
            if ( fragment.isAdded() ) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            }
        }
        getSupportFragmentManager().beginTransaction().add(contentFrame.getId(), fragment, "mainfragment").commit();
        checkLicense();
        showNotice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the license checker's resources when the activity goes away.
        licenseChecker.onDestroy();
    }

}
