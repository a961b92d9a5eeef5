/*
 * Stand-in for the Play Licensing library's ServerManagedPolicy
 * (com.google.android.vending.licensing). No licence response ever reaches it, so it grants
 * nothing.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {
    public ServerManagedPolicy(Context context, Obfuscator obfuscator) {
    }
}
