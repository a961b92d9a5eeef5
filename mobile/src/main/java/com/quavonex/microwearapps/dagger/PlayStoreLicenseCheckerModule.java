package com.quavonex.microwearapps.dagger;

import android.content.Context;
import android.provider.Settings;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ServerManagedPolicy;

import dagger.Module;
import dagger.Provides;

@Module
public class PlayStoreLicenseCheckerModule {

    private static final byte[] salt = new byte[] {
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0 };


    @Provides
    public LicenseChecker provideLicenseChecker(Context context, Policy policy) {
        return new LicenseChecker(
                context, policy,
                "YOUR_BASE64_LICENSE_PUBLIC_KEY"
        );
    }

    @Provides
    public Policy providePolicy(Context context) {
        return new ServerManagedPolicy(
                context,
                new AESObfuscator(
                        salt,
                        context.getPackageName(),
                        Settings.Secure.getString(context.getContentResolver(),
                                Settings.Secure.ANDROID_ID))
        );
    }

}
