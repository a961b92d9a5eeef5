/*
 * Runs once when the process starts. It initializes the injector, starts the version check, and
 * loads the Tag Manager container. It then initializes OneSignal and sends it tags identifying the
 * app, the platform API level, the app version and the device brand.
 */
package com.quavonex.microwearapps;

import android.app.Application;
import android.os.Build;

import com.onesignal.OneSignal;
import com.quavonex.microwearapps.dagger.Injector;
import com.quavonex.microwearapps.threedimensions.R;
import com.quavonex.microwearapps.utils.TagManagerHandler;
import com.quavonex.versioncheck.VersionChecker;

import java.util.concurrent.TimeUnit;

/**
 * Application class responsible for dependency initialization
 *   and fire up the {@link VersionChecker}
 */
public class MyApplication extends Application
{

    private void initTagManager() {
        // Prefers a saved or downloaded container over the bundled raw-resource default, and waits
        // at most 2 seconds before the callback receives a result.
        Injector.get(TagManagerHandler.class ).getTagManager()
            .loadContainerPreferNonDefault( "GTM-XXXXXX", R.raw.gtmm5jdh8_v2 ).setResultCallback(
            new TagManagerCallback(this ) , 2L, TimeUnit.SECONDS
            );
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The injector must be initialized before initTagManager, because that method fetches
        // TagManagerHandler through Injector.get.
        Injector.init(this );
        VersionChecker.getInstance().checkVersion(this );
        initTagManager();

        // OneSignal is initialized before any sendTag call.
        OneSignal.startInit(this).init();
        OneSignal.sendTag( "app", "com.quavonex.microwearapps.threedimensions" );
        OneSignal.sendTag( "api_version", String.valueOf( Build.VERSION.SDK_INT ) );
        OneSignal.sendTag( "app_version", "2.5.5" );
        OneSignal.sendTag( "brand", Build.BRAND );
        OneSignal.sendTag( "watchface_app", Boolean.toString( true ) );
        OneSignal.sendTag( "wearable_app", Boolean.toString(true ) );

    }
}
