/*
 * Tests the app's version check against the server data in the class comment, and the dialog a
 * user then sees. check plays a fresh process: it sets the installed versionCode through
 * Robolectric, drops the VersionChecker singleton, starts a check and polls until the answer is
 * stored or time runs out. updateDialog launches MainActivity and finds the update dialog. Both
 * tests share the "vc" preferences, whose "cv" and "lsc" entries outlast each checker.
 */
package com.quavonex.versioncheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.quavonex.microwearapps.MainActivity;
import com.quavonex.microwearapps.TestSetup;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The server's data file lists 255, with forced update, as the latest release of this app.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @ClassRule
    public static final TestSetup SETUP = new TestSetup();

    /**
     * What MyApplication does, for a fresh process with the given installed version; waits up
     * to the given time for the answer.
     */
    private static VersionChecker check(int installedVersionCode, long waitMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = installedVersionCode;
        // Clears the static instance by reflection so each call works with a new checker and
        // carries no answer over from an earlier call, as in a fresh process.
        Field instance = VersionChecker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        VersionChecker checker = VersionChecker.getInstance();
        checker.checkVersion(app);
        // The task marks the answer received before it sets and stores it, so this waits until it
        // is stored.
        SharedPreferences vc = app.getSharedPreferences("vc", 0);
        // The loop also ends on timeout, so a check that makes no request returns an unanswered
        // checker after waitMillis; the second test relies on this with 1000 ms, about 50 sleeps
        // of 20 ms.
        for (long end = System.currentTimeMillis() + waitMillis;
                !(checker.responseReceived && vc.getInt("cv", 0) == installedVersionCode) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        return checker;
    }

    private static AlertDialog updateDialog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what is queued on the main looper, so a dialog shown after setup is among the shown
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if ("Update available".contentEquals(shadowOf((AlertDialog) dialog).getTitle())) {
                return (AlertDialog) dialog;
            }
        }
        // null means no update dialog was shown, which the second test asserts.
        return null;
    }

    @Test
    public void olderInstallIsToldToUpdate() throws Exception {
        VersionChecker checker = check(254, 10000);
        assertTrue(checker.isOutdated());
        assertTrue(checker.isForceUpdate());

        AlertDialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        // A forced update cannot be cancelled, and it stays showing after the store is opened.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.quavonex.microwearapps.threedimensions", store.getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void currentInstallIsNotToldAndTheAnswerHoldsForADay() throws Exception {
        VersionChecker checker = check(255, 10000);
        assertTrue(checker.responseReceived);
        assertFalse(checker.isOutdated());
        assertEquals(null, updateDialog());
        SharedPreferences vc = RuntimeEnvironment.getApplication().getSharedPreferences("vc", 0);
        assertEquals(255, vc.getInt("cv", 0));

        // Within 24 h a new process does not ask again, even for another installed version.
        checker = check(254, 1000);
        // No request was made because the last check is under 24 h old, so cv keeps 255.
        assertFalse(checker.responseReceived);
        assertFalse(checker.isOutdated());
        assertEquals(255, vc.getInt("cv", 0));

        // Moves the last-check time back 25 h (90,000,000 ms, past the 86,400,000 of a day), so
        // the next check asks again and stores 254.
        vc.edit().putLong("lsc", System.currentTimeMillis() - 25 * 3600 * 1000L).commit();
        checker = check(254, 10000);
        assertTrue(checker.isOutdated());
        assertEquals(254, vc.getInt("cv", 0));
    }
}
