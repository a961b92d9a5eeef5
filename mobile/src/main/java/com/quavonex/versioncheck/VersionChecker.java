/*
 * Decides once per instance whether to look for a newer app version. It loads the cached result
 * from the "vc" preferences, then starts a VersionCheckTask thread if the stored check time is
 * older than 24 hours. The task writes outdated and forceUpdate back into this object, and
 * isOutdated and isForceUpdate read them.
 */
package com.quavonex.versioncheck;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import timber.log.Timber;

public class VersionChecker {

    private static VersionChecker instance = null;

    // Written by the check's thread and read on the main thread.
    volatile boolean outdated   = false,
            responseReceived = false;

    volatile boolean forceUpdate= false;

    private boolean cacheLoaded = false,
            checkStarted = false;

    private VersionChecker() {

    }


    final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("vc", Context.MODE_PRIVATE);
    }


    public static VersionChecker getInstance() {
        return ((instance == null)
                            ? (instance = new VersionChecker())
                            : instance);
    }

    public synchronized void checkVersion(Context context) {
        // checkStarted makes later calls do nothing, even with a different Context.
        if(!checkStarted) {
            checkStarted = true;
            SharedPreferences preferences = getPrefs(context);

            int currentVersion = 0;
            try {
                currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Timber.e(e, "VersionCheck package not found? %s", context.getPackageName());
            }

            if(preferences.contains("od")) {
                // A stored version code that differs from the installed one means the cached
                // verdict belongs to another build, so it is dropped; a missing cv defaults to the
                // current version and counts as a match.
                if(currentVersion != preferences.getInt("cv", currentVersion)) {
                    outdated = false;
                    cacheLoaded = false;
                }
                else {
                    outdated = preferences.getBoolean("od", false);
                    forceUpdate = preferences.getBoolean("fu", false);
                    cacheLoaded = true;
                }
            }

            long lastCheck = preferences.getLong("lsc", 0);
            long _24h = (86400 * 1000); //24H

            // lsc defaults to 0, so a first run always checks; otherwise, with lsc at T, a check
            // starts only once the clock passes T + 86,400,000 ms.
            if(lastCheck + _24h < System.currentTimeMillis()) {
                Timber.d("go :)");
                new Thread(new VersionCheckTask(this, context, currentVersion)).start();
            }
        }

    }

    public boolean isOutdated() {
        return outdated;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }


}
