/*
 * Used as a @ClassRule, so before runs once ahead of a test class and after runs once when the
 * class ends. before sets three system properties; await, sent and text are static helpers that
 * need no rule instance.
 */
package com.quavonex.microwearapps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.wear.WearDataSync;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import servers.VersionCheckServer;

/**
 * Class rule pointing the app at this machine before MyApplication starts: a fresh data-layer
 * folder, the version-check server, and a listings URL that nothing answers. Also holds the
 * helpers that several tests share.
 */
public final class TestSetup extends ExternalResource {
    private VersionCheckServer server;

    @Override
    protected void before() throws IOException {
        System.setProperty("wearable.data.dir", Files.createTempDirectory("wearable-data").toString());
        server = VersionCheckServer.start(0);
        System.setProperty("versioncheck.url", server.url());
        // Port 0 takes any free loopback port. The socket closes when the try ends, so the
        // listings URL points at a port that was just free and now normally refuses connections.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("listings.url", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until done, or fails after 20 s. */
    public static void await(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            // Checked after done, so a condition met on the last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
        }
    }

    /** The value the watch reads at the path, decoded as the app decodes it. */
    public static Object sent(String path) {
        // Returns the first item whose URI path matches, or null when none does, as before
        // anything was put.
        DataItemBuffer items = Wearable.DataApi.getDataItems(null).await();
        for (int i = 0; i < items.getCount(); i++) {
            DataItem item = items.get(i);
            if (item.getUri().getPath().equals(path)) {
                // UpdatersTest relies on the decoded types, casting /phoneBattery to Float and
                // /location to LocationHolder.
                return new WearDataSync().decodeValue(DataMap.fromByteArray(item.getData()), path, null);
            }
        }
        return null;
    }

    public static String text(View parent, int id) {
        // Throws ClassCastException when the id names a view that is not a TextView, and
        // NullPointerException when no view under parent has it.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
