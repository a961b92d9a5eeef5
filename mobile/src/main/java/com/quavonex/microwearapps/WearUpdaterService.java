package com.quavonex.microwearapps;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.IBinder;

import com.squareup.okhttp.OkHttpClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.wear.WearDataSync;
import com.quavonex.facescollection.library.beans.LocationHolder;
import com.quavonex.facescollection.library.beans.WeatherDataHolder;
import com.quavonex.microwearapps.threedimensions.R;
import com.quavonex.microwearapps.weather.WeatherApi;
import com.quavonex.microwearapps.weather.WeatherProvider;

import java.io.IOException;
import java.util.List;

import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Service that sends weather data, the reverse geocoded location and the
 * battery level to the wearable through the Wearable API.
 */
public class WearUpdaterService extends Service implements Runnable {
    /**
     * Fine accuracy is requested, and the same criteria object is reused for every single-update
     * request.
     */
    final private Criteria locationCriteria;
    private String singleUpdateAction;
    PendingIntent singleUpdateIntent;
    private GoogleApiClient googleApiClient;
    protected BroadcastReceiver locationReceiver = new LocationReceiver( this );

    public WearUpdaterService() {
        this.locationCriteria = new Criteria();
        locationCriteria.setAccuracy(Criteria.ACCURACY_FINE);
    }

    /**
     * Also bounds how old a last known location may be before a fresh fix is requested: 15
     * minutes, i.e. 900000 ms.
     */
    private int getRefreshIntervalMinutes() {
        return 15;
    }

    /**
     * Schedules the repeating alarm that starts this service.
     *
     * @param context context
     * @param refreshTime interval between two runs
     * @param forceSet forced setup
     */
    public static void scheduleService(Context context, RefreshInterval refreshTime, boolean forceSet) {
        Timber.d( "scheduleService, RefreshTime: %s - forceSet: %s", refreshTime, forceSet );
        // Nothing is scheduled when wearserviceenabled is false, and an existing alarm is left as
        // it is.
        if ( context.getResources().getBoolean(R.bool.wearserviceenabled) ) {
            // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so an existing
            // schedule is kept unless forceSet is true. Request code 1 must match the one used
            // below.
            if (PendingIntent.getService(context, 1, new Intent(context, WearUpdaterService.class), PendingIntent.FLAG_NO_CREATE) == null || forceSet) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
                PendingIntent pendingIntent = PendingIntent.getService(context, 1, new Intent(context, WearUpdaterService.class), PendingIntent.FLAG_CANCEL_CURRENT);
                // ELAPSED_REALTIME with trigger 0 fires as soon as possible and does not wake the
                // device. Interval example: 30 minutes gives 30 * 60 * 1000 = 1800000 ms.
                alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                        0, refreshTime.getMins() * 60 * 1000, pendingIntent);
            }
        } else {
            Timber.d("Service not re-scheduled cause of boolean flag set to false!");
        }
    }

    /**
     * Fetches weather from the configured provider
     *
     * @param location of the device
     */
    void fetchWeather( Location location ) {
        // The location is geocoded and sent before the weather request starts.
        reverseGeocode( location );
        WearSettings wearSettings = new WearSettings( this );
        WeatherProviderType providerType = wearSettings.getWeatherProvider();

        // OPENWEATHER maps to WeatherProvider.OPENSTREETMAP; any other type, null included,
        // selects YAHOO.
        WeatherApi.newBuilder()
                .setClient(new OkHttpClient() )
                .setLat( location.getLatitude() ).setLon( location.getLongitude() )
                .setPname( "com.quavonex.microwearapps.threedimensions" )
                .setProvider( WeatherProviderType.OPENWEATHER.equals(providerType ) ? WeatherProvider.OPENSTREETMAP : WeatherProvider.YAHOO )
                .build().observeWeather()
                .subscribeOn(
                Schedulers.io())
                .subscribe(
                    WeatherSuccessAction.create( this, location, wearSettings ),
                    WeatherErrorAction.create( this ),
                    WeatherCompleteAction.create( this )
                );

    }

    /**
     * Marks the fetch in the settings and sends the data to the wearable
     * @param location of device
     * @param wearSettings value object and DAO for wear settings
     * @param weatherDataHolder data to save
     */
    void storeWeather( Location location, WearSettings wearSettings, WeatherDataHolder weatherDataHolder ) {
        // The fetch is marked before sending, so it stays marked even if the send throws.
        wearSettings.markFetched();
        WearDataSync.sendWeather( googleApiClient, weatherDataHolder );
    }

    /**
     * Initialize the location fetch for the device. In fixed location mode the stored
     * location is used; otherwise a recent last known location is used, or a single
     * location update is requested if there is none. {@link #fetchWeather(Location)}
     * is called with the location found.
     * @param wearSettings value object and DAO for the wearable's settings
     */
    private void fetchLocation(WearSettings wearSettings) {
        if (!wearSettings.isFixedLocationEnabled()) {
            Timber.d("Fetching data from Location providers");
            // The cut-off is one refresh interval back: now minus 15 * 60 * 1000 = 900000 ms. A
            // missing or older location triggers a one-shot update instead.
            long maxAgeMillis = System.currentTimeMillis() - getRefreshIntervalMinutes() * 60 * 1000;
            Location location = getRecentBestLocation(maxAgeMillis);
            if (location == null || location.getTime() < maxAgeMillis) {
                IntentFilter intentFilter = new IntentFilter( singleUpdateAction );
                // Uses the action and PendingIntent built in onStartCommand, so both must already
                // be set.
                registerReceiver( locationReceiver, intentFilter);
                LocationManager locationManager = ( LocationManager ) getSystemService(LOCATION_SERVICE);
                locationManager.requestSingleUpdate(locationCriteria, singleUpdateIntent );
            } else {
                fetchWeather(location);
            }
        } else {
            Timber.d("Using fixed location");
            // In fixed-location mode the stored location is used and no provider is asked.
            fetchWeather(wearSettings.getFixedLocation());
        }
    }

    void handleFetchError( Throwable throwable ) {
        stopSelf();
    }

    /**
     * Connects to the Wearable API
     */
    private void connectGoogleApi() {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi( Wearable.API )
                .build();
        ConnectionResult connectionResult = googleApiClient.blockingConnect();
        Timber.d("Connection result: %s", connectionResult);
        Timber.d("Connection success: %s", connectionResult.isSuccess());
        Timber.d("Connection errorCode: %d", connectionResult.getErrorCode());
    }

    /**
     * Reverse geolocate location found, send it through the Wearable API
     * @param location The location fetched by location providers
     */
    private void reverseGeocode(Location location) {
        Geocoder geocoder = new Geocoder(this);
        try {
            // Asks for at most one address. A null or empty result sends no location. The
            // IOException is caught, so the weather fetch still runs afterwards.
            List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                Timber.d("Address is %s", address);
                LocationHolder locationHolder = new LocationHolder(address);
                locationHolder.setLatitude(location.getLatitude());
                locationHolder.setLongitude(location.getLongitude());
                WearDataSync.sendLocation( googleApiClient, locationHolder );
            } else {
                Timber.d("No results :(");
            }
        } catch (IOException e) {
            Timber.w(e, "reverseGeocode?");
        } finally {
            Timber.d("reverseGeocoding end");
        }
    }

    private float getBatteryFraction() {
        // With a null receiver this only reads the sticky ACTION_BATTERY_CHANGED intent, and
        // nothing stays registered. Missing extras give 0.5; level 45 of scale 100 gives 0.45.
        Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level != -1 && scale != -1 ? (float) level / (float) scale : .5f;
    }

    private void sendBatteryLevel() {
        WearDataSync.sendPhoneBattery( googleApiClient, getBatteryFraction() );
    }

    /**
     * Get the most accurate last known location newer than minTime from all providers,
     * or else the newest older one
     * @param minTime the minimum time the location is expected to be from
     * @return best location retrieved
     */
    public Location getRecentBestLocation(long minTime) {
        // Accuracy is a radius, so smaller is better. Among locations newer than minTime the most
        // accurate wins. Older ones count only while no newer one has been found, and among those
        // the newest wins. Returns null when no provider has a last known location.
        Location result = null;
        float minAccuracy = Float.MAX_VALUE;
        long bestTime = Long.MIN_VALUE;

        LocationManager locationManager = ( LocationManager ) getSystemService(LOCATION_SERVICE);
        List<String> matchingProviders = locationManager.getAllProviders();
        for (String provider : matchingProviders) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                float accuracy = location.getAccuracy();
                long time = location.getTime();

                if (time > minTime && accuracy < minAccuracy) {
                    result = location;
                    minAccuracy = accuracy;
                    bestTime = time;
                } else if (time < minTime && minAccuracy == Float.MAX_VALUE && time > bestTime) {
                    result = location;
                    bestTime = time;
                }
            }
        }

        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each run connects its own client.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public IBinder onBind( Intent intent )
    {
        return null;
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId )
    {
        // Both fields are set before the worker thread starts, because fetchLocation uses them.
        singleUpdateAction = getPackageName() + ".SINGLE_LOCATION_UPDATE_ACTION";
        singleUpdateIntent = PendingIntent.getBroadcast(this, 0, new Intent(singleUpdateAction), PendingIntent.FLAG_UPDATE_CURRENT);
        // The work in run() happens on a separate thread, not the service's main thread.
        new Thread(this).start();
        // After being killed the service is not recreated here; the repeating alarm from
        // scheduleService starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void run()
    {

        WearSettings wearSettings = new WearSettings(this);
        Timber.d("Pre init google client");
        // The client must exist before fetchLocation, since the geocoded location and the weather
        // are sent through it.
        connectGoogleApi();
        Timber.d("Post init google client. Connected? %s", googleApiClient.isConnected());
        fetchLocation(wearSettings);
        sendBatteryLevel();
    }
}
