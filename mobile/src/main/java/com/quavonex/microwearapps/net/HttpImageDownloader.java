package com.quavonex.microwearapps.net;

import android.content.Context;
import android.os.StrictMode;

import com.b.a.ai;
import com.b.a.ak;
import com.b.a.am;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Image downloader that fetches through UserAgentClient, so image requests carry the app's
 * User-Agent.
 */
public class HttpImageDownloader extends com.a.a.b.d.a_2 {

    private UserAgentClient userAgentClient;

    public HttpImageDownloader(Context context, UserAgentClient userAgentClient) {
        super(context);
        this.userAgentClient = userAgentClient;
    }

    @Override
    protected InputStream b(String url, Object extra) {
        ai request = new ak().a(url).a().b();
        // Network access is temporarily allowed on the calling thread
        StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
        // The saved policy is put back once execute returns.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        am av = userAgentClient.execute(request);

        StrictMode.setThreadPolicy(policy);
        // The body stream gets a 32 KB buffer (32 * 1024 = 32768 bytes).
        return new BufferedInputStream(av.g().c(), 32 * 1024);
    }
}
