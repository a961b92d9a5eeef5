/*
 * Fetches a JSON version list over HTTP on a background thread. If the list has an entry for this
 * app's package, it records whether the installed version is outdated and whether an update is
 * forced. Results go both to the owning VersionChecker's volatile fields and to its shared
 * preferences, where the stored timestamp throttles the next check.
 */
package com.quavonex.versioncheck;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

class VersionCheckTask implements Runnable {

    final VersionChecker owner;
    final Context context;
    final int versionCode;

    VersionCheckTask(VersionChecker owner, Context context, int versionCode) {
        this.owner = owner;
        this.context = context;
        this.versionCode = versionCode;
    }

    @Override
    public void run() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(System.getProperty("versioncheck.url", "https://www.appvendor.example/apps-stuff/version_check.json"))
                .build();

        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                Timber.d("Version Check Response is successfull");
                String responseStrBody = response.body().string();
                try {
                    JSONObject jResponse = new JSONObject(responseStrBody);
                    // A response without this package's key changes nothing and stores no
                    // timestamp, so the next check will fetch again.
                    if(jResponse.has(context.getPackageName())) {
                        JSONObject appEntry = jResponse.getJSONObject(context.getPackageName());
                        int version = appEntry.getInt("v");
                        boolean forceUpdate = appEntry.getBoolean("fu");
                        owner.responseReceived = true;
                        owner.forceUpdate = forceUpdate;
                        // Outdated means the installed code is lower than the listed one:
                        // installed 12 against v 14 gives true, and 14 against 14 gives false.
                        owner.outdated = !(versionCode >= version);
                        owner.getPrefs(context).edit()
                                .putBoolean("od", owner.outdated)
                                .putInt("cv", versionCode)
                                .putBoolean("fu", forceUpdate)
                                .putLong("lsc", System.currentTimeMillis())
                                .commit();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Timber.e(e, "VersionCheck JSONException");
                }
            } else {
                // Only the body is closed here; nothing is stored, so the cached state stays as it
                // was.
                response.body().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Timber.e(e, "Version check IOException");
        }
    }
}
