/*
 * Runs the phone-side settings screen: it shows locally stored settings and values read back from
 * the watch's data layer, and sends each change to WearSettings, to the watch through
 * WearDataSync, or both. Setup follows the lifecycle: onAttach creates settings and geocoder,
 * onViewCreated binds views and listeners, onStart connects a Wearable client whose onConnected
 * starts the data loader, and onResume injects the bus and fills views. Two loaders work off the
 * main thread, one reading watch data items and one geocoding typed text, and onLoadFinished
 * routes their results to the views. Widget changes arrive in onCheckedChanged and are dispatched
 * by view id.
 */
package com.quavonex.microwearapps.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.support.SupportDialog;
import com.quavonex.wear.WearDataSync;
import com.quavonex.converter.ConfigItem;
import com.quavonex.converter.ConfigItemFactory;
import com.quavonex.converter.ConfigPathDispatcher;
import com.quavonex.facescollection.library.beans.LocationHolder;
import com.quavonex.facescollection.library.beans.PhoneDisconnectedVibrations;
import com.quavonex.facescollection.library.beans.UserConfiguration;
import com.quavonex.facescollection.library.beans.WearVibration;
import com.quavonex.facescollection.library.beans.WeatherDataHolder;
import com.quavonex.microwearapps.FlavorResources;
import com.quavonex.microwearapps.PhoneBatteryUpdaterService;
import com.quavonex.microwearapps.RefreshInterval;
import com.quavonex.microwearapps.WearSettings;
import com.quavonex.microwearapps.WearUpdaterService;
import com.quavonex.microwearapps.WeatherProviderType;
import com.quavonex.microwearapps.dagger.Injector;
import com.quavonex.microwearapps.utils.UserEvent;
import com.quavonex.microwearapps.widgets.ColorChangeListener;
import com.quavonex.microwearapps.widgets.CustomizeColorWidget;
import com.quavonex.microwearapps.widgets.FixedLocationWidget;
import com.quavonex.microwearapps.widgets.GeocodeRequestListener;
import com.quavonex.microwearapps.widgets.LastWeatherDataWidget;
import com.quavonex.microwearapps.widgets.OnPrefCheckedListener;
import com.quavonex.microwearapps.widgets.PrefWidget;
import com.quavonex.sync.CrossPromoDialog;
import com.squareup.otto.Bus;

import timber.log.Timber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the callback for both loaders, the color widget, the fixed-location widget and every
 * checkbox widget, so all these paths share the fields below.
 */
public class SettingsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Object>,
        ColorChangeListener, GeocodeRequestListener, OnPrefCheckedListener {
    /**
     * Loader ids. Each id is destroyed and re-created to force a fresh load, and onCreateLoader
     * throws for any other id.
     */
    private static final int SETTINGS_DATA_LOADER = 2;
    private static final int GEOCODE_LOADER = 1;

    /**
     * Every widget whose selection change should reach onCheckedChanged; onViewCreated attaches
     * this fragment as the listener of each one. The fixed-location and color widgets are not in
     * this list.
     */
    @butterknife.Bind({
            com.quavonex.microwearapps.threedimensions.R.id.pw_flavor,
            com.quavonex.microwearapps.threedimensions.R.id.pw_weatherprovider,
            com.quavonex.microwearapps.threedimensions.R.id.pw_weatherrefresh,
            com.quavonex.microwearapps.threedimensions.R.id.pw_timeformat,
            com.quavonex.microwearapps.threedimensions.R.id.pw_tempformat,
            com.quavonex.microwearapps.threedimensions.R.id.pw_locationprovider,
            com.quavonex.microwearapps.threedimensions.R.id.pw_vibphonedisconnected_cycles,
            com.quavonex.microwearapps.threedimensions.R.id.pw_wearvibration
    })
    List<PrefWidget> checkboxWidgets;

    /**
     * The subset whose changes are sent together as one UserConfiguration. onCheckedChanged checks
     * ids against this list before trying any other branch.
     */
    @butterknife.Bind({
            com.quavonex.microwearapps.threedimensions.R.id.pw_timeformat,
            com.quavonex.microwearapps.threedimensions.R.id.pw_tempformat
    })
    List<PrefWidget> userConfWidgets;

    @butterknife.Bind(com.quavonex.microwearapps.threedimensions.R.id.pw_weatherprovider)
    PrefWidget weatherProvider;

    @butterknife.Bind(com.quavonex.microwearapps.threedimensions.R.id.pw_weatherrefresh)
    PrefWidget weatherRefresh;

    @butterknife.Bind(com.quavonex.microwearapps.threedimensions.R.id.pw_timeformat)
    PrefWidget timeFormat;

    @butterknife.Bind(com.quavonex.microwearapps.threedimensions.R.id.pw_tempformat)
    PrefWidget tempFormat;

    @butterknife.Bind(com.quavonex.microwearapps.threedimensions.R.id.pw_vibphonedisconnected_cycles)
    PrefWidget phoneDisconnectedVibrations;

    @butterknife.Bind(com.quavonex.microwearapps.threedimensions.R.id.pw_wearvibration)
    PrefWidget wearVibration;

    @butterknife.Bind(com.quavonex.microwearapps.threedimensions.R.id.pw_locationprovider)
    PrefWidget locationProvider;

    @butterknife.Bind(com.quavonex.microwearapps.threedimensions.R.id.pw_flavor)
    PrefWidget flavor;

    @butterknife.Bind(com.quavonex.microwearapps.threedimensions.R.id.pw_fixedlocation)
    FixedLocationWidget fixedLocationWidget;

    @butterknife.Bind(com.quavonex.microwearapps.threedimensions.R.id.pw_overlaycolor)
    CustomizeColorWidget customizeColorWidget;

    @butterknife.Bind(com.quavonex.microwearapps.threedimensions.R.id.pw_lastweatherdata)
    LastWeatherDataWidget lastWeatherData;

    /**
     * Filled by Injector.inject in onResume, not at construction. The click handlers that post
     * events therefore need onResume to have run first.
     */
    @javax.inject.Inject
    Bus bus;

    /**
     * Created in onAttach from the host activity and used for all locally stored settings; it is
     * null before onAttach.
     */
    WearSettings settings;

    /**
     * A new client is built on every onStart and disconnected in onStop. WearDataSync calls from
     * the pickers and the checkbox changes go through whichever client is current.
     */
    GoogleApiClient apiClient;
    /**
     * Created in onAttach. It is used only from the geocode loader's background thread.
     */
    Geocoder geocoder;

    /**
     * Written by onGeocodeRequested just before the geocode loader starts, and read by that
     * loader's loadInBackground().
     */
    String locationQuery;


    /**
     * Registered in onResume() and unregistered in onPause(). Only a change of LAST_WEATHERUPDATE rereads the
     * watch data; all other keys are ignored here.
     */
    final SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences,
                                              final String key) {
            // TextUtils.equals tolerates a null key. Destroying the loader first makes initLoader
            // build a new one instead of returning the existing loader with its old result.
            // forceLoad then starts the read at once.
            if (TextUtils.equals(key, "LAST_WEATHERUPDATE")) {

                getLoaderManager().destroyLoader(SETTINGS_DATA_LOADER);
                getLoaderManager().initLoader(SETTINGS_DATA_LOADER, null, SettingsFragment.this).forceLoad();
            }
        }
    };


    /**
     * Adapter for ButterKnife.apply that sets the given OnPrefCheckedListener on each PrefWidget;
     * the index argument is ignored.
     */
    final ButterKnife.Setter<PrefWidget, OnPrefCheckedListener> checkedSetter
            = new ButterKnife.Setter<PrefWidget, OnPrefCheckedListener>() {
        private void setCheckedListener(final PrefWidget widget,
                                        final OnPrefCheckedListener listener, int index) {
            widget.setOnCheckedChangeListener(listener);
        }

        @Override
        public void set(PrefWidget view, OnPrefCheckedListener value, int index) {
            setCheckedListener(view, value, index);
        }
    };

    /**
     * Removes views that do not belong in this build. Disabling them stops input, and GONE takes
     * them out of the layout so they use no space.
     */
    final ButterKnife.Action<View> hideAction
            = new ButterKnife.Action<View>() {

        @Override
        public void apply(View view, int index) {
            view.setEnabled(false);
            view.setVisibility(View.GONE);
        }
    };

    /**
     * Copies stored settings into the widgets. Selection positions rely on each widget's items
     * being in enum ordinal order; for example, a refresh interval with ordinal 2 selects the
     * third item.
     */
    private void updateViews() {
        weatherProvider.setSelectedItem(settings.getWeatherProvider().ordinal());

        weatherRefresh.setSelectedItem(settings.getRefreshInterval().ordinal());

        // Position 1 means a fixed location and position 0 the device location. onCheckedChanged
        // reads the same mapping back.
        locationProvider.setSelectedItem(settings.isFixedLocationEnabled() ? 1 : 0);

        // Coordinates and name are written only when a fixed location is stored. Otherwise the
        // widget keeps whatever it already showed.
        if (settings.isFixedLocationEnabled()) {
            final Location location = settings.getFixedLocation();
            final String locationStr = settings.getFixedLocationName();

            fixedLocationWidget.setLocationCoords(location.getLatitude(), location.getLongitude());
            fixedLocationWidget.setEditTextContent(locationStr);
        }

        fixedLocationWidget.setControlsEnabled(settings.isFixedLocationEnabled());

        customizeColorWidget.setColor(settings.getOverlayColor());

        // The stored ordinal indexes PorterDuff.Mode.values(). It must therefore come from the
        // same enum that setBlendingMode stored.
        PorterDuff.Mode mode = PorterDuff.Mode.values()[settings.getBlendingModeOrdinal()];

        // DST is the value stored for no blending, and it is shown with the localized DISABLED
        // label. pickBlendingMode maps that label back to DST.
        if (mode.equals(PorterDuff.Mode.DST))
            customizeColorWidget.setBlendingMode(getString(com.quavonex.microwearapps.threedimensions.R.string.DISABLED));
        else
            customizeColorWidget.setBlendingMode(mode.name());
    }


    /**
     * Builds a client limited to the Wearable API. Only a successful connection triggers the first
     * settings load; suspension and failure are only logged. On failure the watch values are never
     * read, and the watch-side widgets keep their current state.
     */
    private void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnectionSuspended(int cause) {
                        Timber.d("onConnectionSuspended. Cause: %d", cause);
                    }

                    @Override
                    public void onConnected(Bundle bundle) {
                        Timber.d("onConnected %s", bundle);

                        // load initial settings
                        getLoaderManager().initLoader(SETTINGS_DATA_LOADER, null, SettingsFragment.this).forceLoad();
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        Timber.e("onConnectionFailed: %s", connectionResult);
                    }
                })
                .addApi(Wearable.API)
                .build();
    }

    /**
     * Runs when the geocode loader finishes. The controls disabled in onGeocodeRequested are
     * re-enabled whether or not an address came back. On success, the address coordinates and the
     * text currently in the edit field are stored as the fixed location, and the updater service
     * is rescheduled with true as its last argument.
     */
    private void showGeocodeResult(final Address address) {
        fixedLocationWidget.setControlsEnabled(true);

        if (address == null)
            Toast.makeText(getActivity(), "Cannot retrieve location", Toast.LENGTH_LONG).show();
        else {
            Toast.makeText(getActivity(), "Location set :)", Toast.LENGTH_LONG).show();
            fixedLocationWidget.setLocationCoords(address.getLatitude(), address.getLongitude());
            settings.setFixedLocation(address.getLatitude(), address.getLongitude());
            settings.setFixedLocationName(fixedLocationWidget.getText());


            WearUpdaterService.scheduleService(getActivity(), settings.getRefreshInterval(), true);
        }
    }

    /**
     * Selection positions follow the enum ordinals. This is the inverse of readUserConfiguration.
     */
    private void showUserConfiguration(final UserConfiguration userConfiguration) {
        timeFormat.setSelectedItem(userConfiguration.getHoursFormat().ordinal());
        tempFormat.setSelectedItem(userConfiguration.getTempFormat().ordinal());
    }

    /**
     * Fills the watch-side widgets from a loaded result. The flavor and last-weather widgets are
     * touched only while visible, so a flavor widget hidden in onViewCreated is never set here.
     */
    private void applyDataApiResult(final FromDataApiResult result) {
        showUserConfiguration(result.userConfiguration);

        phoneDisconnectedVibrations.setSelectedItem(result.phoneDisconnectedVibrations.ordinal());
        wearVibration.setSelectedItem(result.wearVibration.ordinal());

        if (flavor.getVisibility() == View.VISIBLE) {
            // Falls back to position 0 when the flavor is empty or matches no key; for example,
            // with keys {"a","b"} and flavor "b" the loop ends with index 1. flavorKeys is null
            // only when onViewCreated has hidden this widget, so the visibility check also guards
            // the loop.
            int index = 0;

            if (!TextUtils.isEmpty(result.flavor)) {

                for (int i = 0; i < FlavorResources.flavorKeys.length; i++)
                    if (TextUtils.equals(result.flavor, FlavorResources.flavorKeys[i]))
                        index = i;
            }

            flavor.setSelectedItem(index);
        }

        if (lastWeatherData.getVisibility() == View.VISIBLE) {
            // With no weather data the widget is set to GONE. Later results then skip this whole
            // block because the widget is no longer visible.
            if (result.weatherData == null)
                lastWeatherData.setVisibility(View.GONE);
            else {
                // The temperature is shown in the unit from the user configuration of the same
                // result.
                lastWeatherData.setWeatherData(result.weatherData, result.userConfiguration.getTempFormat());

                if (result.locationHolder != null)
                    lastWeatherData.setLocationData(result.locationHolder);
            }
        }
    }

    /**
     * NEW_TASK together with MULTIPLE_TASK makes the viewer start in a task of its own rather than
     * on this app's back stack.
     */
    private void openUrl(String url) {
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Builds the configuration from the current widget positions, which must line up with the enum
     * ordinals. No widget here sets standby mode, so it is always NORMAL.
     */
    private UserConfiguration readUserConfiguration() {
        UserConfiguration.TempFormat tempFormat = UserConfiguration.TempFormat.values()[this.tempFormat.getSelectedItemPosition()];
        UserConfiguration.HoursFormat timeFormat = UserConfiguration.HoursFormat.values()[this.timeFormat.getSelectedItemPosition()];
        UserConfiguration.StandbyMode standbyMode = UserConfiguration.StandbyMode.NORMAL;

        return new UserConfiguration(timeFormat, tempFormat, standbyMode);
    }

    /**
     * Views are refilled from stored settings on every resume, which picks up changes made while
     * the fragment was paused. The prefs listener is registered only between this call and
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        Injector.inject(this);
        updateViews();

        customizeColorWidget.setListener(this);
        settings.registerListener(prefsListener);
    }

    /**
     * Pairs with onResume(): the prefs listener is removed here.
     */
    @Override
    public void onPause() {
        super.onPause();
        settings.unregisterListener(prefsListener);
    }

    /**
     * Offers DISABLED plus six blending modes. The preselected item is found by matching the
     * widget's current label text, so a label that is not in the list gives -1.
     */
    @Override
    public void pickBlendingMode() {
        String[] entries = new String[]{getString(com.quavonex.microwearapps.threedimensions.R.string.DISABLED),
                PorterDuff.Mode.MULTIPLY.name(),
                PorterDuff.Mode.OVERLAY.name(),
                PorterDuff.Mode.ADD.name(),
                PorterDuff.Mode.LIGHTEN.name(),
                PorterDuff.Mode.DARKEN.name(),
                PorterDuff.Mode.SCREEN.name()
        };

        SingleChoiceDialogFragment singleChoiceDialogFragment
                = SingleChoiceDialogFragment.newInstance(getString(com.quavonex.microwearapps.threedimensions.R.string.blending_mode),
                entries,
                Arrays.asList(entries).indexOf(customizeColorWidget.getBlendingModeText()));

        singleChoiceDialogFragment.setOnItemChoosenListener(new SingleChoiceDialogFragment.OnItemChoosenListener() {
            @Override
            public void onItemChoosen(int choosenIndex, int instanceId, String displayString) {
                PorterDuff.Mode mode;

                // The localized DISABLED label maps to DST. Every other label is a PorterDuff.Mode
                // name, and valueOf turns it back into the enum; for example, "MULTIPLY" gives
                // Mode.MULTIPLY. The choice is stored locally, sent to the watch, and then shown.
                if (getString(com.quavonex.microwearapps.threedimensions.R.string.DISABLED).equals(displayString)) {
                    mode = PorterDuff.Mode.DST;
                } else
                    mode = PorterDuff.Mode.valueOf(displayString);

                settings.setBlendingMode(mode);
                WearDataSync.sendOverlayPorterDuff(apiClient, mode);
                customizeColorWidget.setBlendingMode(displayString);
            }
        });
        singleChoiceDialogFragment.show(getFragmentManager(), "blendingMode");
    }

    /**
     * Both loaders return Object, so one callback type covers them. onLoadFinished casts each
     * result according to the loader id.
     */
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        AsyncTaskLoader<Object> loader = null;

        if (id == SETTINGS_DATA_LOADER) {
            loader = new AsyncTaskLoader<Object>(getActivity()) {
                @Override
                public Object loadInBackground() {
                    // Blocks this background thread for at most two seconds while waiting for the
                    // data items.
                    DataItemBuffer buffer = Wearable.DataApi.getDataItems(apiClient).await(2, TimeUnit.SECONDS);

                    // Defaults used for any value the watch has not stored: 24-hour time, Celsius,
                    // normal standby, and both vibration settings off.
                    UserConfiguration userConfiguration = new UserConfiguration(UserConfiguration.HoursFormat.TWENTYFOR,
                            UserConfiguration.TempFormat.CELSIUS, UserConfiguration.StandbyMode.NORMAL);

                    PhoneDisconnectedVibrations phoneDisconnectedVibrations = PhoneDisconnectedVibrations.OFF;
                    WearVibration wearVibration = WearVibration.OFF;

                    MySimpleUpdateListener simpleUpdateListener = new MySimpleUpdateListener();

                    // The listener's of* methods record whatever values are handed to them. A
                    // later value of the same kind overwrites an earlier one.
                    new WearDataSync().handleItems(buffer,
                            new ConfigPathDispatcher(simpleUpdateListener));
                    // Releasing the buffer frees its resources, so it must come after handleItems
                    // has finished reading the buffer.
                    buffer.release();

                    userConfiguration = simpleUpdateListener.userConfiguration != null
                            ? simpleUpdateListener.userConfiguration : userConfiguration;

                    phoneDisconnectedVibrations = simpleUpdateListener.phoneDisconnectedVibrations != null
                            ? simpleUpdateListener.phoneDisconnectedVibrations : phoneDisconnectedVibrations;

                    wearVibration = simpleUpdateListener.wearVibration != null
                            ? simpleUpdateListener.wearVibration : wearVibration;

                    // A missing flavor becomes "_default". applyDataApiResult shows that value at
                    // position 0 unless it is one of the flavor keys.
                    String flavor = simpleUpdateListener.flavor != null ? simpleUpdateListener.flavor
                            : "_default";

                    // Weather and location stay null when the watch has not stored them, and
                    // applyDataApiResult checks for both cases.
                    return new FromDataApiResult(
                            userConfiguration,
                            phoneDisconnectedVibrations,
                            wearVibration,
                            flavor,
                            simpleUpdateListener.weatherData,
                            simpleUpdateListener.locationHolder
                    );
                }
            };
        }
        else if (id == GEOCODE_LOADER) {
            loader = new AsyncTaskLoader<Object>(getActivity()) {
                @Override
                public Object loadInBackground() {
                    try {
                        // Asks for at most one match for the text that onGeocodeRequested
                        // captured.
                        List<android.location.Address> addresses = geocoder.getFromLocationName(locationQuery, 1);

                        // wait before delivering the geocoding result
                        try {
                            // Adds a fixed three-second delay on the background thread, during
                            // which the location controls stay disabled. An interrupt ends the
                            // wait early and is ignored.
                            Thread.sleep(3000);

                        } catch (Exception e) {
                        }

                        // Returns the first address, or null when the list is null or empty or the
                        // geocoder throws IOException. showGeocodeResult reports null with a
                        // failure toast.
                        if (addresses != null && addresses.size() > 0) {
                            return addresses.get(0);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    return null;
                }
            };
        } else
            throw new IllegalArgumentException("Unknown Loader id " + id);

        return loader;
    }

    /**
     * Nothing to release here, because results are copied into the views on arrival and no
     * reference to the data is kept.
     */
    @Override
    public void onLoaderReset(Loader<Object> mLoader) {

    }

    /**
     * An inflation error is printed and then rethrown as a RuntimeException that wraps its cause.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedState) {
        try {
            return inflater.inflate(com.quavonex.microwearapps.threedimensions.R.layout.settings, container, false);
        } catch (Exception e) {
            e.getCause().printStackTrace();
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Opens the picker at the stored color. A picked color goes to the watch, then to local
     * settings, then to the widget.
     */
    @Override
    public void pickColor() {
        ColorPickerDialog picker = ColorPickerDialog.newInstance(settings.getOverlayColor());
        picker.setColorPickedListener(new ColorPickerDialog.ColorPickedListener() {
            @Override
            public void onColorPicked(int color, int instanceId) {
                WearDataSync.sendOverlayColor(apiClient, color);
                settings.setOverlayColor(color);
                customizeColorWidget.setColor(color);
            }
        });

        picker.show(getFragmentManager(), "colorpicker");
    }

    /**
     * Runs before any view exists and creates the settings and geocoder that later callbacks
     * depend on. It also schedules the updater service with false as its last argument, and starts
     * the battery service only when the resource flag enables it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        settings = new WearSettings(activity);

        geocoder = new Geocoder(activity);
        WearUpdaterService.scheduleService(activity, settings.getRefreshInterval(), false);

        if (getResources().getBoolean(com.quavonex.microwearapps.threedimensions.R.bool.batteryserviceenabled)) {
            getActivity().startService(new Intent(getActivity(), PhoneBatteryUpdaterService.class));
        }
    }

    /**
     * Sends each result to the handler for the loader that produced it. Each cast matches what
     * that loader's loadInBackground() returns.
     */
    @Override
    public void onLoadFinished(Loader<Object> mLoader, Object data) {
        if (mLoader.getId() == GEOCODE_LOADER)
            showGeocodeResult((Address) data);
        else if (mLoader.getId() == SETTINGS_DATA_LOADER) {
            applyDataApiResult((FromDataApiResult) data);
        }
    }


    /**
     * Binding must come first because every step below uses bound fields. After it, every widget
     * in checkboxWidgets reports to onCheckedChanged.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        //bind widgets checked listener
        ButterKnife.apply(checkboxWidgets, checkedSetter, this);

        final List<View> hideViewList = new ArrayList<>();

        // Views listed in FlavorResources.tempFormatIds are always hidden.
        for (int id : FlavorResources.tempFormatIds)
            hideViewList.add(view.findViewById(id));

        // When flavor keys exist, the flavor widget gets one title per title id and starts at
        // position 0, and applyDataApiResult later moves it to the watch's flavor. Without keys
        // the widget is hidden, and that also keeps applyDataApiResult from reading the null key
        // array.
        if (FlavorResources.flavorKeys != null) {
            String[] flavorTitles = new String[FlavorResources.flavorTitleIds.length];

            for (int i = 0; i < FlavorResources.flavorTitleIds.length; i++) {
                flavorTitles[i] = getString(FlavorResources.flavorTitleIds[i]);
            }

            flavor.setItems(flavorTitles, LinearLayout.VERTICAL);
            flavor.setSelectedItem(0);
        } else {
            hideViewList.add(flavor);
        }

        ButterKnife.apply(hideViewList, hideAction);


        fixedLocationWidget.setGeocodeRequestedListener(this);
    }

    /**
     * Captures the text before the loader starts, because the loader reads locationQuery on its
     * own thread. The controls stay disabled until showGeocodeResult runs. Destroying the old
     * loader first makes a repeated request geocode again instead of redelivering the previous
     * address.
     */
    @Override
    public void onGeocodeRequested(FixedLocationWidget boundWidget, EditText editText) {
        locationQuery = editText.getText().toString();
        fixedLocationWidget.setControlsEnabled(false);

        getLoaderManager().destroyLoader(GEOCODE_LOADER);
        getLoaderManager().initLoader(GEOCODE_LOADER, null, this).forceLoad();
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // The service is rescheduled here with the current interval, before the new location has
        // been resolved and stored.
        WearUpdaterService.scheduleService(getActivity(), settings.getRefreshInterval(), true);
    }


    /**
     * Works in two passes. The first only toggles the fixed-location controls for the location
     * widget. The second picks exactly one action by widget id, checking the user-configuration
     * widgets first. A widget that matches no branch throws, so every entry in checkboxWidgets
     * needs its own branch here.
     */
    @Override
    public void onCheckedChanged(PrefWidget checkedView, RadioGroup radioGroup, int checkedIndex) {
        if (checkedView.getId() == locationProvider.getId()) {
            //location provider checked
            boolean isManualLocation = checkedIndex == 1;

            fixedLocationWidget.setControlsEnabled(isManualLocation);
        }

        boolean isUserConfiguration = false;

        for (PrefWidget prefWidget: userConfWidgets)
            if (prefWidget.getId() == checkedView.getId()) {
                isUserConfiguration = true;
                break;
            }

        if (isUserConfiguration) {
            UserConfiguration userConfiguration = readUserConfiguration();

            WearDataSync.sendUserConfig(apiClient, userConfiguration);
        } else if (weatherRefresh.getId() == checkedView.getId()) {
            //user changed the refresh time
            RefreshInterval refreshInterval = RefreshInterval.values()[checkedView.getSelectedItemPosition()];
            // The selection position is the RefreshInterval ordinal. The new interval is stored
            // and then passed straight to the scheduler.
            settings.setRefreshInterval(refreshInterval);

            WearUpdaterService.scheduleService(getActivity(), refreshInterval, true);
        } else if (weatherProvider.getId() == checkedView.getId()) {
            //weather provider changed
            settings.setWeatherProvider(WeatherProviderType.values()[checkedView.getSelectedItemPosition()]);

            // Only the provider changes, so the stored interval is reused. The last argument here
            // is false, whereas a refresh change passes true.
            WearUpdaterService.scheduleService(getActivity(), settings.getRefreshInterval(), false);
        } else if (checkedView.getId() == locationProvider.getId()) {
            boolean isManualLocation = checkedIndex == 1;

            // Choosing the device location clears the stored fixed location. Choosing the fixed
            // option stores nothing until a geocode succeeds.
            if (!isManualLocation) {
                //user changed the location type
                settings.disableFixedLocation();
            }
        } else if (checkedView.getId() == phoneDisconnectedVibrations.getId()) {
            WearDataSync.sendPhoneDisconnectedVibrations(apiClient,
                    PhoneDisconnectedVibrations.values()[checkedView.getSelectedItemPosition()]);
        } else if (checkedView.getId() == wearVibration.getId()) {
            WearDataSync.sendWearVibration(apiClient, WearVibration.values()[checkedView.getSelectedItemPosition()]);
        } else if (checkedView.getId() == flavor.getId()) {
            // The position indexes flavorKeys directly, so the titles shown and the keys must be
            // in the same order.
            WearDataSync.sendFlavor(apiClient, FlavorResources.flavorKeys[checkedView.getSelectedItemPosition()]);
        } else
            throw new RuntimeException("unhandled changed checkbox.");
    }

    /**
     * A new client is built on each start. connect is asynchronous, and onConnected later starts
     * the settings loader.
     */
    @Override
    public void onStart() {
        super.onStart();

        buildApiClient();
        if (!apiClient.isConnected())
            apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The null check covers the case where no client has been built yet. A client that is
        // still connecting is disconnected too.
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    /**
     * After this the bound fields are null until the next onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



    /**
     * Requires the parent fragment to be a MainFragment, because the cast fails with any other
     * parent.
     */
    @OnClick(com.quavonex.microwearapps.threedimensions.R.id.btn_browsermorefaces)
    public void onClickBrowseMoreFaces(final View view) {
        // Moves the pager to page 1.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        ((MainFragment) getParentFragment()).pager.setCurrentItem(1);
    }

    @OnClick(com.quavonex.microwearapps.threedimensions.R.id.btn_facebook)
    public void onClickFollowUsOnFacebook(final View view) {
        bus.post(UserEvent.builder().eventCategory("tap")
                .targetObject("button")
                .label("facebook")
                .build());

        final String facebookUrl = "https://www.facebook.com/examplepage";
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://facewebmodal/f?href=" + facebookUrl));
            startActivity(intent);
        } catch (final Exception e) {
            openUrl(facebookUrl);
        }
    }

    /**
     * Posts the tap event, then opens the page in a browser through openUrl.
     */
    @OnClick(com.quavonex.microwearapps.threedimensions.R.id.btn_google_plus)
    public void onClickFollowUsOnGplus(final View view) {
        bus.post(UserEvent.builder().eventCategory("tap")
                .targetObject("button")
                .label("google-plus")
                .build());

        final String googleplusUrl = "https://plus.google.com/100000000000000000000/posts";
        openUrl(googleplusUrl);
    }

    @OnClick(com.quavonex.microwearapps.threedimensions.R.id.btn_browsermoreapps)
    public void onClickBrowseMoreApps(final View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        bus.post(UserEvent.builder().eventCategory("tap")
                .targetObject("button")
                .label("browse-more-apps")
                .build());
        final CrossPromoDialog dialogFragment = new CrossPromoDialog();
        dialogFragment.show(getFragmentManager(), "browseapps");
    }

    /**
     * Opens a support dialog prefilled with the contact address and the localized app name as its
     * subject text.
     */
    @OnClick(com.quavonex.microwearapps.threedimensions.R.id.btn_contactus)
    public void onClickContactUs(final View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        bus.post(UserEvent.builder().eventCategory("tap")
                .targetObject("button")
                .label("contact-us")
                .build());

        SupportDialog.create(view.getContext(),
                "contact@mail.example",
                getString(com.quavonex.microwearapps.threedimensions.R.string.app_name))
                .show();
    }

    /**
     * Immutable carrier from the settings loader's background thread to onLoadFinished.
     * weatherData and locationHolder may be null, while the loader always sets the other four
     * fields.
     */
    static class FromDataApiResult {
        private final UserConfiguration userConfiguration;
        private final PhoneDisconnectedVibrations phoneDisconnectedVibrations;

        private final WearVibration wearVibration;

        private final String flavor;

        private final WeatherDataHolder weatherData;

        private final LocationHolder locationHolder;

        FromDataApiResult(final UserConfiguration userConfiguration,
                                 final PhoneDisconnectedVibrations phoneDisconnectedVibrations,
                                 final WearVibration wearVibration, final  String flavor,
                          final WeatherDataHolder weatherData,
                          final LocationHolder locationHolder) {
            this.userConfiguration = userConfiguration;
            this.phoneDisconnectedVibrations = phoneDisconnectedVibrations;
            this.wearVibration = wearVibration;
            this.flavor = flavor;
            this.weatherData = weatherData;
            this.locationHolder = locationHolder;
        }

        @Override
        public String toString() {
            return "FromDataApiResult{" +
                    "userConfiguration=" + userConfiguration +
                    ", phoneDisconnectedVibrations=" + phoneDisconnectedVibrations +
                    ", wearVibration=" + wearVibration +
                    ", flavor='" + flavor + '\'' +
                    ", weatherDataHolder=" + weatherData +
                    ", locationHolder=" + locationHolder +
                    '}';
        }
    }

    /**
     * A ConfigItemFactory used only to record values. Each of* method that matters stores its
     * argument in a field, and every method returns null, so no ConfigItem is ever produced.
     * Fields stay null when no matching item arrives, and the loader then substitutes defaults.
     */
    static class MySimpleUpdateListener implements ConfigItemFactory {
        UserConfiguration userConfiguration;
        PhoneDisconnectedVibrations phoneDisconnectedVibrations;
        WearVibration wearVibration;
        WeatherDataHolder weatherData;
        LocationHolder locationHolder;
        String flavor;

        @Override
        public ConfigItem ofFloat(float value) {
            return null;
        }

        @Override
        public ConfigItem ofInt(int value) {
            return null;
        }

        @Override
        public ConfigItem ofPorterDuffMode(PorterDuff.Mode porterDuffMode) {
            return null;
        }

        @Override
        public ConfigItem ofLocation(LocationHolder locationHolder) {
            this.locationHolder = locationHolder;

            return null;
        }

        @Override
        public ConfigItem ofPhoneDisconnectedVibrations(PhoneDisconnectedVibrations phoneDisconnectedVibrations) {
            this.phoneDisconnectedVibrations = phoneDisconnectedVibrations;
            return null;
        }

        @Override
        public ConfigItem ofUserConfiguration(UserConfiguration userConfiguration) {
            this.userConfiguration = userConfiguration;
            return null;
        }

        @Override
        public ConfigItem ofWearVibration(WearVibration wearVibration) {
            this.wearVibration = wearVibration;
            return null;
        }

        @Override
        public ConfigItem ofWeather(WeatherDataHolder weatherDataHolder) {
            this.weatherData = weatherDataHolder;
            return null;
        }

        /**
         * Any string item is taken as the flavor. If several arrive, the last one wins.
         */
        @Override
        public ConfigItem ofString(String flavor) {
            this.flavor = flavor;
            return null;
        }

        @Override
        public ConfigItem ofKeyValue(String key, Object value) {
            return null;
        }

        @Override
        public ConfigItem ofUserOverrides(HashMap<String, String> stringStringHashMap) {
            return null;
        }
    }
}
