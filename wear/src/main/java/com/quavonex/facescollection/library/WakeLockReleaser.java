/*
 * Posted by acquireWakeLock with a 1500 ms delay, it releases the wake lock that call acquired.
 */
package com.quavonex.facescollection.library;

import android.os.PowerManager;

class WakeLockReleaser implements Runnable {
	final BaseWatchFace owner;
	final PowerManager.WakeLock wakeLock;

	WakeLockReleaser(BaseWatchFace owner, PowerManager.WakeLock wakeLock) {
		this.owner = owner;
		this.wakeLock = wakeLock;
	}

	@Override
	public void run() {
		wakeLock.release();
	}
}
