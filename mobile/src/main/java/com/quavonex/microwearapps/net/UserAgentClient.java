package com.quavonex.microwearapps.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.b.a.af;
import com.b.a.ai;
import com.b.a.am;
import com.quavonex.microwearapps.threedimensions.R;
import com.quavonex.microwearapps.utils.DeviceUtils;

/**
 * Sends requests through the given client with one fixed User-Agent describing app version,
 * Android release and device model.
 */
public class UserAgentClient {

    protected final af httpClient;
    private transient String userAgent = null;

    public UserAgentClient(final af httpClient, Context context) {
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
            userAgent = String.format("App: %s - %s (%d) - Android: %s (%d) - Device: %s", context.getString(R.string.app_name), appVersionName, appVersionCode, androidVersionName, androidVersionCode, deviceType);
        }

        return userAgent;
    }

    public am execute(final ai request) {
        c.a.a_2.a("performing Request to: %s", request.c());
        // Replace any User-Agent header with our own
        ai requestModified = request.g().b("User-Agent").b("User-Agent", userAgent).b();
        am av = httpClient.a(requestModified).a();

        return av;
    }
}
