/*
 * Starts MainActivity with TestSetup's class rule in place, then works the newest AlertDialog: it
 * checks the labels, clicks the buttons and follows the started intent or the activity's finishing
 * state. The first test expects a refusal from the normal start alone; the second raises a
 * retryable refusal itself through LicenseResultListener.
 */
package com.quavonex.microwearapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.android.vending.licensing.Policy;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    @ClassRule
    public static final TestSetup SETUP = new TestSetup();

    /**
     * setup() takes the activity through create, start and resume; idle() then runs what those
     * steps posted to the main looper, so any dialog they show is in place on return.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void refusedLicenceOffersBuyAndQuit() {
        MainActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back or a tap outside cannot leave it; only the two buttons end it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Buy", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Quit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.quavonex.microwearapps.threedimensions", store.getDataString());
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The looper is drained before the check so that anything the Quit click posted has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void retryableRefusalOffersRetryThatChecksAgain() {
        MainActivity activity = start();
        // Calls the refusal callback directly with Policy.RETRY, the licensing library's reason
        // code for an answer worth asking again.
        new LicenseResultListener(activity).dontAllow(Policy.RETRY);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Retry", retry.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(retry.isShowing());
        // The repeated check needs the looper. Afterwards a new dialog is showing, with the Buy
        // label of the first test's refusal.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(retry, again);
        assertTrue(again.isShowing());
        assertEquals("Buy", again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
