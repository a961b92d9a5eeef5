package com.quavonex.facescollection.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryReceiver extends BroadcastReceiver {
	final BaseWatchFace owner;

	BatteryReceiver(BaseWatchFace owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra("level", 0);
		// Stores level / 100 in the wear battery slot, so level 85 becomes 0.85. A missing extra
		// gives 0.
		owner.weatherData.setWearBattery(level/100f);
	}
}
