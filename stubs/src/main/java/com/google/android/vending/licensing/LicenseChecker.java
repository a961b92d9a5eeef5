/*
 * Stand-in for the Play Licensing library's LicenseChecker (com.google.android.vending.licensing).
 * There is no store to ask, so every check is refused: checkAccess always answers
 * dontAllow(Policy.NOT_LICENSED) on the main looper, whatever the key, policy, setting or date.
 */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Ignores its arguments, whereas the library decodes the key here and throws
     * IllegalArgumentException if it is invalid.
     */
    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
    }

    public synchronized void checkAccess(final LicenseCheckerCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.dontAllow(Policy.NOT_LICENSED);
            }
        });
    }

    public synchronized void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
