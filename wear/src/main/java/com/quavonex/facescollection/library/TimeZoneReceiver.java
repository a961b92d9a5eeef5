package com.quavonex.facescollection.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import b.a.a_2;

import java.util.TimeZone;

class TimeZoneReceiver extends BroadcastReceiver {
	final BaseWatchFace owner;

	TimeZoneReceiver(BaseWatchFace owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		a_2.a("timezone changed! %s", TimeZone.getDefault());
		// Refreshes the stored time for the new default zone, then ticks so the face redraws at
		// once.
		owner.weatherData.refreshTime();
		owner.tick();
	}
}
