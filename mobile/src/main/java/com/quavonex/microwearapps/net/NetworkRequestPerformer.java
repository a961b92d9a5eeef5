/*
 * Runs HTTP requests through a given OkHttpClient so that each one leaves with the same
 * User-Agent, built from the app name, the package version, the Android release and SDK level, and
 * DeviceUtils' device name. The constructor builds and stores that string once, which is why
 * execute needs no Context. execute copies each request with the header swapped and returns the
 * synchronous Response, passing any IOException on to the caller.
 */
package com.quavonex.microwearapps.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.quavonex.microwearapps.threedimensions.R;
import com.quavonex.microwearapps.utils.DeviceUtils;

import java.io.IOException;

import timber.log.Timber;

/**
 * Sends requests through the given client with one fixed User-Agent describing app version,
 * Android release and device model.
 */
public class NetworkRequestPerformer {

    protected final OkHttpClient httpClient;
    /**
     * Written only by buildUserAgent, which the constructor calls, so it is set before any execute
     * can read it.
     */
    private transient String userAgent = null;

    public NetworkRequestPerformer(final OkHttpClient httpClient, Context context) {
        this.httpClient = httpClient;
        buildUserAgent(context);
    }

    /**
     * Runs once per instance and caches the result, e.g. "App: Foo - 1.2 (12) - Android: 6.0 (23)
     * - Device: Bar".
     */
    private String buildUserAgent(final Context context) {
        if(userAgent == null) {
            String appVersionName = "-";
            int appVersionCode = -1;
            try {
                // Any failure here is swallowed, leaving "-" and -1, so the header can still be
                // built.
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersionName = pInfo.versionName;
                appVersionCode = pInfo.versionCode;
            } catch (Throwable e) {
            }
            String androidVersionName = Build.VERSION.RELEASE;
            int androidVersionCode = Build.VERSION.SDK_INT;
            String deviceType = DeviceUtils.getDeviceName();
            // When the package lookup fails, the fields keep their defaults, giving e.g. "App: Foo
            // - - (-1) - Android: 6.0 (23) - Device: Bar".
            userAgent = String.format("App: %s - %s (%d) - Android: %s (%d) - Device: %s", context.getString(R.string.app_name), appVersionName, appVersionCode, androidVersionName, androidVersionCode, deviceType);
        }

        return userAgent;
    }

    /**
     * OkHttp requests cannot be changed, so the header goes on a rebuilt copy; the call blocks
     * until the response arrives.
     */
    public Response execute(final Request request) throws IOException {
        Timber.d("performing Request to: %s", request.urlString());
        // Replace any User-Agent header with our own
        Request requestModified = request.newBuilder().removeHeader("User-Agent").addHeader("User-Agent", userAgent).build();
        return httpClient.newCall(requestModified).execute();
    }
}
