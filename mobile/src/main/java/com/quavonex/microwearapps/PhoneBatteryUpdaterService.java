/*
 * Long-running service that keeps a Wearable API client connected. Once the client connects, it
 * registers a battery-change receiver. Every onStartCommand replaces the client, while a suspended
 * connection reconnects the existing one. onDestroy schedules a restart one minute later and
 * unregisters the receiver only if it was registered. getBatteryFraction turns a battery intent
 * into a fraction between 0 and 1.
 */
package com.quavonex.microwearapps;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.format.DateUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

public class PhoneBatteryUpdaterService extends Service
    implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{

    @Override
    public void onConnectionSuspended(int cause) {
        // A suspended connection reconnects the same client rather than building a new one.
        googleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // This is the only place batteryReceiver gets registered, once, whichever client connects.
        if (!receiverRegistered) {
            registerReceiver(batteryReceiver,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            // This flag is what onDestroy checks before unregistering.
            receiverRegistered = true;
        }
    }

    @Override
    public void onConnectionFailed( ConnectionResult connectionResult ) {
    }

    @Override
    public IBinder onBind( Intent intent )
    {
        // Returning null means clients cannot bind to this service; it only runs through start
        // commands.
        return null;
    }

    GoogleApiClient googleApiClient;

    /**
     * The result is level divided by scale. For example, level 45 and scale 100 give 0.45. If
     * either extra is missing, the fallback is 0.5.
     */
    float getBatteryFraction( Intent intent)
    {
            int level = intent.getIntExtra( BatteryManager.EXTRA_LEVEL, -1 );
            int scale = intent.getIntExtra( BatteryManager.EXTRA_SCALE, -1 );
            return level != -1 && scale != -1 ? (float) level / (float) scale : .5f;
    }

    /**
     * The receiver holds this service, presumably to reach getBatteryFraction and the client.
     */
    private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver( this );
    private boolean receiverRegistered;

    private void buildGoogleApiClient()
    {
        // The old client is disconnected first, so only the newest client stays connected.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder( this )
                .addApi( Wearable.API )
                .addConnectionCallbacks( this )
                .addOnConnectionFailedListener( this )
                .build();
        googleApiClient.connect();
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId )
    {
        // Every start command builds a new client in place of the previous one.
        buildGoogleApiClient();
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Start the service again one minute from now.
        PendingIntent pendingIntent = PendingIntent.getService(this, 10, new Intent(this, PhoneBatteryUpdaterService.class), PendingIntent.FLAG_CANCEL_CURRENT );
        AlarmManager alarmManager = ( AlarmManager ) getSystemService(ALARM_SERVICE);
        // RTC alarms use wall-clock time and do not wake the device. FLAG_CANCEL_CURRENT with
        // request code 10 replaces any restart that is still pending.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + DateUtils.MINUTE_IN_MILLIS, pendingIntent);
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        // Before the client connected, the receiver was never registered.
        if (receiverRegistered) {
            unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
    }
}
