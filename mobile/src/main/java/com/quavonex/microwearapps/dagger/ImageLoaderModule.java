package com.quavonex.microwearapps.dagger;

import android.content.Context;

import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.quavonex.microwearapps.net.NetworkRequestPerformer;
import com.quavonex.microwearapps.net.OkHttpImageDownloader;
import com.quavonex.microwearapps.threedimensions.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ImageLoaderModule
{

    public ImageLoaderModule()
    {
    }

    @Provides
    @Singleton
    public com.a.a.b.h provideILC(Context context, OkHttpImageDownloader downloader)
    {
        // 0x200000 is 2,097,152 bytes (2 MiB) and 0x500000 is 5,242,880 bytes (5 MiB); 500 and 100
        // are plain counts.
        return (new com.a.a.b.j(context).a()
                .a((new f_2()).a(R.drawable.placeholder_watchface).b(true).c(true).b(0).a(true)
                .a(new com.a.a.b.c.b_2(500)).a())).a(new com.a.a.a.b.a.b_2(0x200000)).a(0x200000).b(0x500000).c(100).a(downloader).b();
    }

    @Provides
    @Singleton
    public g_2 provideImageLoader(com.a.a.b.h config)
    {
        // Ignore failures from a loader that is not set up yet
        try {
            g_2.a().c();
        } catch (NullPointerException ignored) {
        }
        g_2.a().a(config);
        return g_2.a();
    }


    @Provides
    @Singleton
    public OkHttpImageDownloader provide_OkHttpImageDownloader(Context context, NetworkRequestPerformer performer)
    {
        return new OkHttpImageDownloader(context, performer);
    }

}
