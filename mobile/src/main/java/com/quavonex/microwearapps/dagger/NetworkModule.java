/*
 * Provides the networking pieces: one shared OkHttpClient, and a singleton NetworkRequestPerformer
 * built from that client and a Context that another module in the graph must supply.
 */
package com.quavonex.microwearapps.dagger;

import android.content.Context;

import com.quavonex.microwearapps.net.NetworkRequestPerformer;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetworkModule {

    public NetworkModule() {

    }

    @Provides @Singleton
    public OkHttpClient provideHttpClient() {
        return new OkHttpClient();
    }

    @Provides @Singleton
    public NetworkRequestPerformer provideRequestPerformer(OkHttpClient client, Context context) {
        return new NetworkRequestPerformer(client, context);
    }

}
