/*
 * Builds the app's image-loading chain in three steps. First comes a downloader made from the
 * application Context and the shared request performer. Next is a configuration that wires that
 * downloader in with memory and disk cache limits. Last is the global ImageLoader, initialized
 * with that configuration. Each provider is @Singleton, and the bindings resolve them in that
 * order: downloader, then configuration, then loader.
 */
package com.quavonex.microwearapps.dagger;

import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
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
    public ImageLoaderConfiguration provideILC(Context context, OkHttpImageDownloader downloader)
    {
        // 0x200000 is 2,097,152 bytes (2 MiB) and 0x500000 is 5,242,880 bytes (5 MiB); 500 and 100
        // are plain counts.
        return (new ImageLoaderConfiguration.Builder(context).denyCacheImageMultipleSizesInMemory()
                .defaultDisplayImageOptions((new DisplayImageOptions.Builder()).showImageOnLoading(R.drawable.placeholder_watchface).cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(0).resetViewBeforeLoading(true)
                .displayer(new FadeInBitmapDisplayer(500)).build())).memoryCache(new LruMemoryCache(0x200000)).memoryCacheSize(0x200000).diskCacheSize(0x500000).diskCacheFileCount(100).imageDownloader(downloader).build();
    }

    @Provides
    @Singleton
    public ImageLoader provideImageLoader(ImageLoaderConfiguration config)
    {
        // Ignore failures from a loader that is not set up yet
        try {
            // Destroying first resets the shared loader, so the init below applies this
            // configuration even if the instance was set up before.
            ImageLoader.getInstance().destroy();
        } catch (NullPointerException ignored) {
        }
        ImageLoader.getInstance().init(config);
        return ImageLoader.getInstance();
    }


    @Provides
    @Singleton
    public OkHttpImageDownloader provide_OkHttpImageDownloader(Context context, NetworkRequestPerformer performer)
    {
        // Each downloader receives the performer that NetworkModule provides, so image downloads
        // go through the same request path as other network calls.
        return new OkHttpImageDownloader(context, performer);
    }

}
