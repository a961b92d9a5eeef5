/*
 * On a time zone broadcast, refreshes the owner's stored time and calls tick, which moves the
 * shared calendar to the new default zone and redraws.
 */
package com.quavonex.facescollection.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

import java.util.TimeZone;

class TimeZoneReceiver extends BroadcastReceiver {
	final BaseWatchFace owner;

	TimeZoneReceiver(BaseWatchFace owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Timber.d("timezone changed! %s", TimeZone.getDefault());
		owner.weatherData.refreshTime();
		owner.tick();
	}
}
