/*
 * Exercises the settings page, page 0 of MainFragment, under Robolectric. Values come from two
 * places: WearSettings, stored before start(), and items sent into the wearable data layer through
 * WearDataSync, standing in for the watch. Tests act through the page's widgets, then read the
 * results back through WearSettings, TestSetup.sent for data paths, the shadow AlarmManager for
 * the updater's schedule, and the shadows of started activities, dialogs and toasts. A fresh
 * temporary folder under "wearable.data.dir" and the KnownPlaces geocoder shadow fix the inputs
 * each test sees.
 */
package com.quavonex.microwearapps.fragments;

import static com.quavonex.microwearapps.TestSetup.await;
import static com.quavonex.microwearapps.TestSetup.sent;
import static com.quavonex.microwearapps.TestSetup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.facescollection.library.beans.LocationHolder;
import com.quavonex.facescollection.library.beans.MoonPhase;
import com.quavonex.facescollection.library.beans.PhoneDisconnectedVibrations;
import com.quavonex.facescollection.library.beans.UserConfiguration;
import com.quavonex.facescollection.library.beans.WearVibration;
import com.quavonex.facescollection.library.beans.WeatherCondition;
import com.quavonex.facescollection.library.beans.WeatherDataHolder;
import com.quavonex.microwearapps.MainActivity;
import com.quavonex.microwearapps.RefreshInterval;
import com.quavonex.microwearapps.TestSetup;
import com.quavonex.microwearapps.WearSettings;
import com.quavonex.microwearapps.WearUpdaterService;
import com.quavonex.microwearapps.WeatherProviderType;
import com.quavonex.microwearapps.threedimensions.R;
import com.quavonex.microwearapps.widgets.PrefWidget;
import com.quavonex.sync.CrossPromoIds;
import com.quavonex.wear.WearDataSync;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * The settings page (page 0 of MainFragment) as MainActivity starts it, behind the unlicensed
 * dialog: what it shows, and what each control stores, schedules and sends to the watch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsTest.KnownPlaces.class)
public class SettingsTest {
    /**
     * Geocoder knowing one place. Robolectric's ShadowGeocoder answers only the listener form of
     * getFromLocationName, while the app calls the blocking one, which ends in this form.
     */
    @Implements(Geocoder.class)
    public static class KnownPlaces {
        /**
         * The app's blocking getFromLocationName ends up in this overload, and the listener is
         * answered at once on the calling thread. The bounding box and max are ignored: the exact,
         * case-sensitive name "Milan" yields one address, and any other name yields an empty list,
         * which the page reports with the "Cannot retrieve location" toast.
         */
        @Implementation
        protected void getFromLocationName(String name, int max, double south, double west, double north,
                double east, Geocoder.GeocodeListener listener) {
            // Only latitude and longitude are set; the page formats them as "45.46420, 9.19000",
            // that is, five decimals.
            Address milan = new Address(Locale.ENGLISH);
            milan.setLatitude(45.4642035);
            milan.setLongitude(9.19);
            listener.onGeocode(name.equals("Milan") ? Collections.singletonList(milan) : Collections.<Address>emptyList());
        }
    }

    /**
     * The same class rule as in CatalogueTest, which also supplies the static await, sent and text
     * helpers used here.
     */
    @ClassRule
    public static final TestSetup SETUP = new TestSetup();
    /**
     * A new empty folder for each test, removed afterwards by the rule.
     */
    @Rule
    public final TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * The one application context used for WearSettings, the data-layer client, the alarm lookups
     * and TagManager, so all of them see the same state.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private SettingsFragment page;

    @Before
    public void emptyDataLayer() {
        // Runs before every test and before start() builds any client. This points the property at
        // that test's empty folder, so the data layer starts with nothing in it (the first test
        // checks for zero items).
        System.setProperty("wearable.data.dir", dataDir.getRoot().getPath());
    }

    private void start() throws Exception {
        // A new activity per test, so every test reads its stored settings and watch data afresh
        // at start.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("mainfragment");
        // Index 0 of the child fragments is the settings page.
        page = (SettingsFragment) main.getChildFragmentManager().getFragments().get(0);
        // The watch's values arrive once the data-layer client has connected and the loader ran.
        await(() -> page.timeFormat.getSelectedItemPosition() >= 0);
    }

    /**
     * A PrefWidget keeps its choices in a RadioGroup, the first child of its R.id.fl frame.
     * Callers pass the enum ordinal as the index, so the button order must follow the enum order.
     * The idle runs whatever the click posted before the caller asserts.
     */
    private static void choose(PrefWidget widget, int item) {
        RadioGroup group = (RadioGroup) ((ViewGroup) widget.findViewById(R.id.fl)).getChildAt(0);
        group.getChildAt(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the id up inside the page's own view and then drains the main looper, like choose.
     */
    private void click(int id) {
        page.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FLAG_NO_CREATE returns the existing PendingIntent for WearUpdaterService with request code
     * 1. It is cancelled both in AlarmManager and as a PendingIntent, so nothing of the schedule
     * is left, as after a reboot. A later alarmInterval() then passes only if the code under test
     * scheduled the alarm anew.
     */
    private void cancelAlarm() {
        PendingIntent alarm = PendingIntent.getService(app, 1, new Intent(app, WearUpdaterService.class),
                PendingIntent.FLAG_NO_CREATE);
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
        alarm.cancel();
    }

    /**
     * The repeat interval of the next scheduled alarm, in milliseconds; for example, ONE_HOUR
     * gives 60 * 60 * 1000 = 3,600,000.
     */
    private long alarmInterval() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        return alarms.getNextScheduledAlarm().interval;
    }

    @Test
    public void showsDefaultsWithoutStoredSettingsOrWatchData() throws Exception {
        start();
        assertEquals(WeatherProviderType.YAHOO.ordinal(), page.weatherProvider.getSelectedItemPosition());
        assertEquals(RefreshInterval.THIRTY_MINUTES.ordinal(), page.weatherRefresh.getSelectedItemPosition());
        assertEquals(0, page.locationProvider.getSelectedItemPosition());
        assertFalse(page.fixedLocationWidget.getProgressButton().isEnabled());
        // "Disabled" is shown when no blending mode is stored; choosing DST later shows the same
        // text.
        assertEquals("Disabled", page.customizeColorWidget.getBlendingModeText());
        assertEquals(UserConfiguration.HoursFormat.TWENTYFOR.ordinal(), page.timeFormat.getSelectedItemPosition());
        assertEquals(0, page.phoneDisconnectedVibrations.getSelectedItemPosition());
        assertEquals(0, page.wearVibration.getSelectedItemPosition());
        assertEquals(0, page.flavor.getSelectedItemPosition());
        // With no weather data from the watch, the weather box stays hidden, and so does
        // tempFormat.
        assertEquals(View.GONE, page.lastWeatherData.getVisibility());
        assertEquals(View.GONE, page.tempFormat.getVisibility());
        // Showing the values sends nothing back to the watch.
        assertEquals(0, Wearable.DataApi.getDataItems(null).await().getCount());
    }

    @Test
    public void showsStoredSettingsAndTheWatchsValues() throws Exception {
        // Everything below is written before start(), so the page must read it while starting
        // rather than through later updates.
        WearSettings stored = new WearSettings(app);
        stored.setWeatherProvider(WeatherProviderType.OPENWEATHER);
        stored.setRefreshInterval(RefreshInterval.TWO_HOURS);
        stored.setFixedLocation(45.4642035, 9.19);
        stored.setFixedLocationName("Milan");
        stored.setOverlayColor(Color.RED);
        stored.setBlendingMode(PorterDuff.Mode.MULTIPLY);
        // A separate client the test uses to write into the data layer the page reads, as the
        // watch would.
        GoogleApiClient watch = new GoogleApiClient.Builder(app).build();
        WearDataSync.sendUserConfig(watch, new UserConfiguration(UserConfiguration.HoursFormat.TWELVE,
                UserConfiguration.TempFormat.FAHRENHEIT, UserConfiguration.StandbyMode.NORMAL));
        WearDataSync.sendPhoneDisconnectedVibrations(watch, PhoneDisconnectedVibrations.TWO);
        WearDataSync.sendWearVibration(watch, WearVibration.EVERY_HOUR);
        WearDataSync.sendFlavor(watch, "orange");
        // The temperatures go in as Celsius and show as Fahrenheit because the user configuration
        // above says FAHRENHEIT: 20 °C → 20 × 9/5 + 32 = 68 °F, 10 → 50 and 30 → 86. A humidity of
        // 0.5f shows as 50%.
        WearDataSync.sendWeather(watch, new WeatherDataHolder.Builder().setCurTempC(20).setMinTempC(10)
                .setMaxTempC(30).setHumidity(0.5f).setTodayWeather(WeatherCondition.RAIN_DAY)
                .setTomorrowWeather(WeatherCondition.SNOW_DAY).setDayAfterTomorrowWeather(WeatherCondition.MIST_DAY)
                .setThirdDayWeather(WeatherCondition.RAIN_DAY).setMoonPhase(MoonPhase.FULL).setSunrise(new Date(0)).setSunset(new Date(0)).build());
        // This is the watch's reported location, shown with three decimals as "45.500, 9.250". It
        // differs from the stored fixed location, which is shown with five.
        Address milan = new Address(Locale.ENGLISH);
        milan.setLocality("Milan");
        milan.setLatitude(45.5);
        milan.setLongitude(9.25);
        WearDataSync.sendLocation(watch, new LocationHolder(milan));

        start();
        assertEquals(WeatherProviderType.OPENWEATHER.ordinal(), page.weatherProvider.getSelectedItemPosition());
        assertEquals(RefreshInterval.TWO_HOURS.ordinal(), page.weatherRefresh.getSelectedItemPosition());
        // A stored fixed location selects entry 1 of the location provider and enables the geocode
        // button.
        assertEquals(1, page.locationProvider.getSelectedItemPosition());
        assertTrue(page.fixedLocationWidget.getProgressButton().isEnabled());
        assertEquals("Milan", page.fixedLocationWidget.getText());
        assertEquals("45.46420, 9.19000", text(page.fixedLocationWidget, android.R.id.text1));
        // The colour swatch is always filtered with SRC_ATOP; the stored MULTIPLY shows only in
        // the mode text.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) page.getView().findViewById(R.id.prefcolor)).getColorFilter());
        assertEquals("MULTIPLY", page.customizeColorWidget.getBlendingModeText());
        assertEquals(UserConfiguration.HoursFormat.TWELVE.ordinal(), page.timeFormat.getSelectedItemPosition());
        assertEquals(PhoneDisconnectedVibrations.TWO.ordinal(), page.phoneDisconnectedVibrations.getSelectedItemPosition());
        assertEquals(WearVibration.EVERY_HOUR.ordinal(), page.wearVibration.getSelectedItemPosition());
        // The flavour "orange" maps to entry 1 of that control.
        assertEquals(1, page.flavor.getSelectedItemPosition());
        assertEquals(View.VISIBLE, page.lastWeatherData.getVisibility());
        String weather = text(page.lastWeatherData, android.R.id.text1);
        assertTrue(weather, weather.startsWith("Rain, 68°F (min 50°F, max 86°F)\nHumidity 50% · Full moon"));
        assertEquals("Milan (45.500, 9.250)", text(page.lastWeatherData, android.R.id.text2));

        // Each weather fetch of the updater makes the page read the watch's data again.
        milan.setLocality("Milano");
        WearDataSync.sendLocation(watch, new LocationHolder(milan));
        // markFetched stands for a weather fetch by the updater. The page reacts by reloading the
        // watch's data, asynchronously, hence the await for the new locality.
        stored.markFetched();
        await(() -> text(page.lastWeatherData, android.R.id.text2).startsWith("Milano"));
    }

    @Test
    public void eachRadioSettingIsSentOrStoredAndRescheduled() throws Exception {
        start();
        WearSettings stored = new WearSettings(app);
        // Watch-only settings are checked only through sent for their data path, never through
        // WearSettings.
        choose(page.timeFormat, UserConfiguration.HoursFormat.TWELVE.ordinal());
        assertEquals(UserConfiguration.HoursFormat.TWELVE, ((UserConfiguration) sent("/userConfig")).getHoursFormat());
        choose(page.phoneDisconnectedVibrations, PhoneDisconnectedVibrations.THREE.ordinal());
        assertEquals(PhoneDisconnectedVibrations.THREE, sent("/phoneDisconnectedVibrationsConfig"));
        choose(page.wearVibration, WearVibration.EVERY_WEATHER_UPDATE.ordinal());
        assertEquals(WearVibration.EVERY_WEATHER_UPDATE, sent("/wearVibrationConfig"));
        choose(page.flavor, 1);
        assertEquals("orange", sent("/flavor"));

        // The refresh interval is the one choice here that is both stored and rescheduled:
        // ONE_HOUR gives an interval of 3,600,000 ms.
        choose(page.weatherRefresh, RefreshInterval.ONE_HOUR.ordinal());
        assertEquals(RefreshInterval.ONE_HOUR, stored.getRefreshInterval());
        assertEquals(60 * 60 * 1000, alarmInterval());
        // With no alarm left (as after a reboot), a provider change schedules it again.
        cancelAlarm();
        // After cancelAlarm, the provider change must schedule again, and at the stored one-hour
        // interval rather than the 30-minute default.
        choose(page.weatherProvider, WeatherProviderType.OPENWEATHER.ordinal());
        assertEquals(WeatherProviderType.OPENWEATHER, stored.getWeatherProvider());
        assertEquals(60 * 60 * 1000, alarmInterval());
    }

    @Test
    public void automaticClearsTheFixedPlaceAndAFixedPlaceIsGeocoded() throws Exception {
        WearSettings stored = new WearSettings(app);
        // A stored fixed location makes the page start on entry 1, so choosing 0 below is a real
        // change that must clear it.
        stored.setFixedLocation(1, 2);
        start();
        choose(page.locationProvider, 0);
        assertFalse(stored.isFixedLocationEnabled());
        assertFalse(page.fixedLocationWidget.getProgressButton().isEnabled());

        choose(page.locationProvider, 1);
        assertTrue(page.fixedLocationWidget.getProgressButton().isEnabled());
        page.fixedLocationWidget.setEditTextContent("Milan");
        // The button stays disabled while the geocode runs and is enabled again once the result
        // arrives.
        page.fixedLocationWidget.getProgressButton().performClick();
        assertFalse(page.fixedLocationWidget.getProgressButton().isEnabled());
        // The alarm is cancelled before the geocode has finished, so the schedule checked below
        // must come from the geocode result. It is the 30-minute default, 30 × 60 × 1000 =
        // 1,800,000 ms, since this test never changes the interval.
        cancelAlarm();
        await(() -> page.fixedLocationWidget.getProgressButton().isEnabled());
        // 45.4642035 is shown rounded to five decimals, 45.46420; the stored values keep full
        // precision, as the zero-delta asserts check.
        assertEquals("45.46420, 9.19000", text(page.fixedLocationWidget, android.R.id.text1));
        assertTrue(stored.isFixedLocationEnabled());
        assertEquals(45.4642035, stored.getFixedLocation().getLatitude(), 0);
        assertEquals(9.19, stored.getFixedLocation().getLongitude(), 0);
        assertEquals("Milan", stored.getFixedLocationName());
        assertEquals(RefreshInterval.THIRTY_MINUTES.getMins() * 60 * 1000, alarmInterval());

        // The shadow returns no address for this name, so the page shows a toast and the stored
        // name stays "Milan".
        page.fixedLocationWidget.setEditTextContent("Atlantis");
        page.fixedLocationWidget.getProgressButton().performClick();
        await(() -> page.fixedLocationWidget.getProgressButton().isEnabled());
        assertEquals("Cannot retrieve location", ShadowToast.getTextOfLatestToast());
        assertEquals("Milan", stored.getFixedLocationName());
    }

    @Test
    public void overlayColourAndBlendingModeAreStoredShownAndSent() throws Exception {
        start();
        WearSettings stored = new WearSettings(app);
        click(R.id.ll_colorwidget_color);
        // The picker opens as a dialog fragment tagged "colorpicker" in the page's fragment
        // manager.
        ColorPickerDialog picker = (ColorPickerDialog) page.getFragmentManager().findFragmentByTag("colorpicker");
        picker.colorPicker.setColor(Color.BLUE);
        // The expected colour is read back from the picker instead of taken as Color.BLUE, so the
        // asserts compare against what the picker actually holds.
        int blue = picker.colorPicker.getColor();
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(blue, sent("/overlayColor"));
        assertEquals(blue, stored.getOverlayColor());
        assertEquals(new PorterDuffColorFilter(blue, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) page.getView().findViewById(R.id.prefcolor)).getColorFilter());

        click(R.id.ll_colorwidget_blendingmode);
        AlertDialog modes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Seven modes are offered: item 4 is LIGHTEN, and item 0 is DST, which is both sent and
        // stored, yet shown as "Disabled".
        assertEquals(7, modes.getListView().getCount());
        shadowOf(modes).clickOnItem(4);
        assertEquals(PorterDuff.Mode.LIGHTEN, sent("/overlayPorterDuff"));
        assertEquals(PorterDuff.Mode.LIGHTEN.ordinal(), stored.getBlendingModeOrdinal());
        assertEquals("LIGHTEN", page.customizeColorWidget.getBlendingModeText());
        click(R.id.ll_colorwidget_blendingmode);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals(PorterDuff.Mode.DST, sent("/overlayPorterDuff"));
        assertEquals(PorterDuff.Mode.DST.ordinal(), stored.getBlendingModeOrdinal());
        assertEquals("Disabled", page.customizeColorWidget.getBlendingModeText());
    }

    /**
     * Reads the keys of TagManager's data layer, which hold the last pushed event; every tracked
     * button pushes "userEvent" with its own label.
     */
    private void assertTapped(String label) {
        DataLayer dataLayer = TagManager.getInstance(app).getDataLayer();
        assertEquals("userEvent", dataLayer.get("event"));
        assertEquals(label, dataLayer.get("eventLabel"));
    }

    @Test
    public void buttonsOpenTheCatalogueLinksPromotionAndSupport() throws Exception {
        start();
        click(R.id.btn_browsermorefaces);
        // The "more faces" button turns MainFragment's pager to page 1, the catalogue.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());

        click(R.id.btn_facebook);
        assertTapped("facebook");
        // The first tap starts an app-specific link; with activity checks off, Robolectric records
        // it even though nothing handles it.
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/examplepage",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // With checks on, starting an intent that nothing resolves fails. Only the web address is
        // then registered as resolvable, so the second tap must fall back to it. Checks are turned
        // off again before the other buttons.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, new ResolveInfo());
        click(R.id.btn_facebook);
        assertEquals(browser.getData(), shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(activity.getApplication()).checkActivities(false);

        click(R.id.btn_google_plus);
        assertTapped("google-plus");
        assertEquals("https://plus.google.com/100000000000000000000/posts",
                shadowOf(activity).getNextStartedActivity().getDataString());

        click(R.id.btn_browsermoreapps);
        assertTapped("browse-more-apps");
        // The promotion dialog's WebView loads a page that carries the app's package name.
        WebView promotion = ShadowDialog.getLatestDialog().findViewById(CrossPromoIds.xpromo_webview);
        assertEquals("https://xpromotion.gamestudio.example/?pname=com.quavonex.microwearapps.threedimensions",
                shadowOf(promotion).getLastLoadedUrl());
        // A market link clicked in that page is taken over (true is returned) and started as an
        // activity instead of loaded in the WebView.
        assertTrue(shadowOf(promotion).getWebViewClient().shouldOverrideUrlLoading(promotion, "market://details?id=x"));
        assertEquals("market://details?id=x", shadowOf(activity).getNextStartedActivity().getDataString());

        click(R.id.btn_contactus);
        assertTapped("contact-us");
        AlertDialog support = (AlertDialog) ShadowDialog.getLatestDialog();
        // With an empty message, the positive button leaves the dialog open and starts nothing;
        // only after text is entered does it start a chooser.
        support.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(support.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((TextView) support.findViewById(android.R.id.text1)).setText("Hello");
        support.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("contact@mail.example", mail.getData().getSchemeSpecificPart());
        // The mail body is the typed text, then a "--" separator, then device details beginning
        // with the brand.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hello\n\n--\nBrand: "));
    }
}
