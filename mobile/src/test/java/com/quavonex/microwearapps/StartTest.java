/*
 * One test walks the start in order. It first checks what MyApplication did before any activity
 * exists, through the tags OneSignal holds and the version-check preferences. It then builds
 * MainActivity and checks its injected members, the toolbar, the pager with its two pages, and the
 * screen name in TagManager's data layer. Finally it writes the PNG and recreates the activity as
 * a configuration change would. The qualifiers give a 360 × 640 dp screen at xhdpi, 2 pixels per
 * dp.
 */
package com.quavonex.microwearapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.tagmanager.TagManager;
import com.onesignal.OneSignal;
import com.quavonex.microwearapps.fragments.FacesCollectionFragment;
import com.quavonex.microwearapps.fragments.MainFragment;
import com.quavonex.microwearapps.fragments.SettingsFragment;
import com.quavonex.microwearapps.threedimensions.R;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Starts the phone app as Android does (MyApplication, then MainActivity) and writes the screen,
 * behind the unlicensed dialog, to target/screens/phone-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @ClassRule
    public static final TestSetup SETUP = new TestSetup();

    @Test
    public void startsOnTheSettingsPageWithTheCatalogueNext() throws Exception {
        // MyApplication started the push stand-in and the version check.
        final JSONObject[] tags = new JSONObject[1];
        // The one-element array lets the anonymous handler store its result; tags[0] is read at
        // once, so the handler must run before getTags returns.
        OneSignal.getTags(new OneSignal.GetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject sent) {
                tags[0] = sent;
            }
        });
        assertEquals("com.quavonex.microwearapps.threedimensions", tags[0].getString("app"));
        // No looper runs in this loop, so the version check must finish on another thread. The
        // loop polls every 20 ms, for up to 10 s, until the vc preferences hold lsc.
        SharedPreferences vc = RuntimeEnvironment.getApplication().getSharedPreferences("vc", 0);
        for (long end = System.currentTimeMillis() + 10000; !vc.contains("lsc") && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertTrue("the version check asked the server", vc.contains("lsc"));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.licenseChecker);
        assertNotNull(activity.activityModule);
        assertTrue(activity.toolbar.isShown());
        // The module must hand out the very toolbar the activity shows.
        assertEquals(activity.toolbar, activity.activityModule.provideToolbar());
        // The lookup needs the fragment to have been added under exactly this tag.
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("mainfragment");
        assertEquals(0, ((ViewPager) main.getView().findViewById(R.id.pager)).getCurrentItem());
        // Relies on the order of the child fragment list: settings first, catalogue second.
        List<Fragment> pages = main.getChildFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof SettingsFragment);
        assertTrue(pages.get(1) instanceof FacesCollectionFragment);
        assertTrue(pages.get(0).getView().isShown());
        // The analytics stand-in heard the screen shown, through TagManagerHandler.
        assertEquals("settings", TagManager.getInstance(activity).getDataLayer().get("screenName"));

        // getLatestDialog gives null when no dialog was shown, and render would then fail at
        // dialog.getWindow().
        File png = render(activity, ShadowDialog.getLatestDialog());
        System.out.println("Phone screen: " + png.getAbsolutePath());

        // Turned: the recreated activity shows the pager again.
        MainActivity turned = controller.recreate().get();
        // recreate() returns a new instance; the looper is drained so that its restored fragments
        // are laid out before the check.
        shadowOf(Looper.getMainLooper()).idle();
        main = (MainFragment) turned.getSupportFragmentManager().findFragmentByTag("mainfragment");
        assertTrue(main.getView().findViewById(R.id.pager).isShown());
    }

    /**
     * Draws the activity, dimmed, and the dialog on top of it in the middle, as the screen shows
     * them.
     */
    private static File render(MainActivity activity, Dialog dialog) throws Exception {
        View screen = activity.getWindow().getDecorView();
        int width = screen.getWidth();
        int height = screen.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Alpha 0x99 is 153 of 255, so black at 60% is blended over the drawn screen.
        canvas.drawColor(0x99000000);
        View dialogView = dialog.getWindow().getDecorView();
        // The dialog is forced to 90% of the width and allowed at most the full height; on a
        // 720-pixel-wide screen, 720 × 9 / 10 gives 648.
        dialogView.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
        // The shift centres the dialog, which was laid out at the origin: a 648 × 400 dialog on
        // 720 × 1280 lands at (36, 440).
        canvas.translate((width - dialogView.getMeasuredWidth()) / 2f, (height - dialogView.getMeasuredHeight()) / 2f);
        dialogView.draw(canvas);

        // A relative path, so the file lands under the working directory of the test run.
        File png = new File("target/screens/phone-start.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // compress returns false when encoding fails; PNG is lossless, so a quality of 100 has
            // no effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return png;
    }
}
