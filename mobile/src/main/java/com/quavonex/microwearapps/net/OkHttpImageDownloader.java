/*
 * Routes Universal Image Loader's network fetches through NetworkRequestPerformer. The loader
 * calls getStreamFromNetwork with an image URL, which becomes a bare GET sent through the
 * performer, and the response body comes back wrapped in a buffered stream for the loader to read.
 */
package com.quavonex.microwearapps.net;

import android.content.Context;
import android.os.StrictMode;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image downloader that fetches through NetworkRequestPerformer, so image requests carry the app's
 * User-Agent.
 */
public class OkHttpImageDownloader extends BaseImageDownloader {

    private NetworkRequestPerformer requestPerformer;

    public OkHttpImageDownloader(Context context, NetworkRequestPerformer requestPerformer) {
        super(context);
        this.requestPerformer = requestPerformer;
    }

    @Override
    protected InputStream getStreamFromNetwork(String url, Object extra) throws IOException {
        // The loader's extra argument plays no part; every image is fetched with the same plain
        // GET.
        Request request = new Request.Builder().url(url).get().build();
        // Network access is temporarily allowed on the calling thread
        StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
        // The saved policy is put back once execute returns or throws.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // Declared before the try so it can be assigned inside it, with the policy restored in
        // finally, and still used after it.
        Response response;
        try {
            response = requestPerformer.execute(request);
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
        // The body stream gets a 32 KB buffer (32 * 1024 = 32768 bytes).
        return new BufferedInputStream(response.body().byteStream(), BUFFER_SIZE);
    }
}
