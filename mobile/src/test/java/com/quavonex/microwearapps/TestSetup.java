package com.quavonex.microwearapps;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import servers.VersionCheckServer;

/**
 * Class rule pointing the app at this machine before MyApplication starts: a fresh data-layer
 * folder, the version-check server, and a listings URL that nothing answers.
 */
public final class TestSetup extends ExternalResource {
    private VersionCheckServer server;

    @Override
    protected void before() throws IOException {
        System.setProperty("wearable.data.dir", Files.createTempDirectory("wearable-data").toString());
        server = VersionCheckServer.start(0);
        System.setProperty("versioncheck.url", server.url());
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("listings.url", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    @Override
    protected void after() {
        server.stop();
    }
}
