/*
 * Drives the watch-face catalogue under Robolectric against a local ListingsServer, steering the
 * app with the system property "listings.url". Each test points that property somewhere, starts
 * MainActivity through start(), which turns the pager to page 1 and keeps the page's fragment in
 * faces, and then polls the main looper with await until a view condition holds. For the error
 * cases, a second HttpServer (the gateway) forwards requests to the listings server but answers
 * any path ending in failing with an empty 503. stopServer puts the property back to its starting
 * value after every test.
 */
package com.quavonex.microwearapps.fragments;

import static com.quavonex.microwearapps.TestSetup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.quavonex.microwearapps.MainActivity;
import com.quavonex.microwearapps.TestSetup;
import com.quavonex.microwearapps.threedimensions.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import servers.ListingsServer;

/**
 * The catalogue page of MainFragment against the listings server, behind the unlicensed dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogueTest {
    /**
     * Shared by all tests of the class; TestSetup.text, used below, comes from the same helper.
     */
    @ClassRule
    public static final TestSetup SETUP = new TestSetup();

    /**
     * Read when JUnit builds each test instance, before any test changes the property.
     * errorsOfferRetryUntilTheListLoads starts without setting it, so this value is what the first
     * load uses, and that test expects the load to end in a ConnectException.
     */
    private final String unreachable = System.getProperty("listings.url");
    private ListingsServer server;
    private HttpServer gateway;
    /** The path the gateway answers with an empty 503. */
    private volatile String failing;
    private FacesCollectionFragment faces;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port. url() ends in a slash, since the tests append
        // "moved/" and slash-less paths to it.
        server = ListingsServer.start(0);
        // Bound to loopback on a free port; the second 0 keeps the default backlog.
        gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler runs on the server's own thread while the test thread writes failing, which
        // is why that field is volatile. Only the error test routes the app through here, and it
        // sets failing before doing so.
        gateway.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // An exact suffix match, so "/features.json" fails only the features request and lets
            // the list and image requests through.
            if (path.endsWith(failing)) {
                // A length of -1 sends the 503 with no body at all, which the app reports with the
                // generic title and no help text (see emptyErrorShown).
                exchange.sendResponseHeaders(503, -1);
            } else {
                // The leading slash is dropped because url() already ends with one. For example,
                // "/watchfaces/features.json" becomes url() + "watchfaces/features.json", and the
                // body is copied through unchanged.
                byte[] body = new URL(server.url() + path.substring(1)).openStream().readAllBytes();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        gateway.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the gateway at once, without waiting for open exchanges.
        gateway.stop(0);
        server.stop();
        // Without this, the URL of a stopped server would leak into the next test, which may rely
        // on the starting value.
        System.setProperty("listings.url", unreachable);
    }

    /** Starts the app and turns MainFragment to the catalogue page. */
    private MainActivity start() {
        // setup() takes the activity through create, start and resume, so the fragment views exist
        // before the pager lookup below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("mainfragment");
        ((ViewPager) main.getView().findViewById(R.id.pager)).setCurrentItem(1, false);
        // Index 1 of the child fragments is taken as the catalogue page; turning the pager without
        // smooth scrolling first makes sure that page has been created.
        faces = (FacesCollectionFragment) main.getChildFragmentManager().getFragments().get(1);
        return activity;
    }

    /** Runs the main looper, animations included, until done or 10 s have passed. */
    private static void await(Callable<Boolean> done) throws Exception {
        // The condition is checked before anything else, so a done state returns at once. Each
        // round advances the looper by 100 ms of simulated time, which runs posted work and
        // animations, then sleeps 20 ms of real time so the HTTP threads can progress. The 10 s
        // deadline is measured in real time.
        for (long end = System.currentTimeMillis() + 10000; !done.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private Callable<Boolean> gridShown() {
        // contentFrame is checked for null first because it is cleared when the view goes (see the
        // last test). The count of 3 matches the three faces the server lists.
        return () -> faces.contentFrame != null && faces.contentFrame.isShown() && faces.recyclerView.getChildCount() == 3;
    }

    private Callable<Boolean> errorShown(String text) {
        // The title must match exactly; the help text is checked separately by callers.
        return () -> faces.errorContainer.isShown() && text.equals(faces.errorTextView.getText().toString());
    }

    private Callable<Boolean> emptyErrorShown() {
        // Telling this case apart from a ConnectException relies on the hidden help text: a
        // ConnectException fills the help text, while an empty 503 leaves it GONE.
        return () -> errorShown("The watch faces could not be loaded.").call() && faces.errorHelpText.getVisibility() == View.GONE;
    }

    private static int centre(View image) throws Exception {
        // The icon loads asynchronously, so the method waits until the drawable is a bitmap.
        // NATIVE graphics mode in the class annotation is what gives real pixels to read.
        await(() -> ((ImageView) image).getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
        // Returns the ARGB colour at the middle pixel; for Analog Steel's icon that is 0xff757575.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void loadsFeaturesThenTheListAndShowsOneItemPerFace() throws Exception {
        System.setProperty("listings.url", server.url());
        MainActivity activity = start();
        await(gridShown());

        String[] names = { "Three Dimensions", "Analog Steel", "Digital Neon" };
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(faces.recyclerView.getChildAt(i), android.R.id.text1));
        }
        // Every request line the server records is the path, a space, then a user agent that
        // starts with this prefix.
        String agent = "App: " + activity.getString(R.string.app_name) + " - ";
        // Five requests are expected: features, list and three images. It waits because the images
        // may still be loading when the grid first shows.
        await(() -> server.requests().size() == 5);
        assertTrue(server.requests().get(0).startsWith("/watchfaces/features.json " + agent));
        assertTrue(server.requests().get(1).startsWith("/watchfaces/watchfaces.json " + agent));
        for (String request : server.requests().subList(2, 5)) {
            // Each image request must be a word-character name ending in .png, followed by the
            // agent prefix, anything, " - Android: " and anything.
            assertTrue(request, request.matches("/watchfaces/images/\\w+\\.png " + agent + ".* - Android: .*"));
        }
    }

    @Test
    public void errorsOfferRetryUntilTheListLoads() throws Exception {
        start();
        await(errorShown("The watch faces could not be loaded."));
        // The help text starts with the simple name of the exception that ended the load.
        assertTrue(faces.errorHelpText.getText().toString().startsWith("ConnectException - "));

        // an empty error answer to the features, then to the list
        String gatewayUrl = "http://127.0.0.1:" + gateway.getAddress().getPort();
        System.setProperty("listings.url", gatewayUrl);
        // Set before the click, so the very next fetch of the features meets the 503.
        failing = "/features.json";
        faces.btnRetry.performClick();
        await(emptyErrorShown());

        // Under the "moved/" prefix the server has nothing, so the app shows "Not found" and names
        // the missing path. That path being the features file shows the features are fetched
        // before the list.
        System.setProperty("listings.url", server.url() + "moved/");
        faces.btnRetry.performClick();
        await(errorShown("Not found"));
        assertEquals("There is nothing at /moved/watchfaces/features.json on this server.", faces.errorHelpText.getText().toString());

        System.setProperty("listings.url", gatewayUrl);
        // Now the features pass through the gateway and only the list fails, giving the same empty
        // error from the second request.
        failing = "/watchfaces.json";
        faces.btnRetry.performClick();
        await(emptyErrorShown());

        System.setProperty("listings.url", server.url());
        faces.btnRetry.performClick();
        await(gridShown());
        // A successful retry must also hide the error container, not only show the grid.
        assertFalse(faces.errorContainer.isShown());
        assertEquals("Digital Neon", text(faces.recyclerView.getChildAt(2), android.R.id.text1));
    }

    @Test
    public void aTappedFaceOpensItsDetailScreen() throws Exception {
        System.setProperty("listings.url", server.url());
        MainActivity activity = start();
        await(gridShown());

        // Child 1 is Analog Steel, the second of the three names checked in the first test.
        faces.recyclerView.getChildAt(1).performClick();
        // Runs the fragment transaction the click posted, so "singleWF" can be found.
        shadowOf(Looper.getMainLooper()).idle();
        View detail = activity.getSupportFragmentManager().findFragmentByTag("singleWF").getView();
        assertTrue(detail.isShown());
        assertEquals("Analog Steel", text(detail, android.R.id.text1));
        assertEquals("Features: Phone battery, Date, Seconds hand", text(detail, android.R.id.text2));
        assertEquals(0xff757575, centre(detail.findViewById(android.R.id.icon)));

        // button1 on the detail screen asks for the store page of that face's package.
        detail.findViewById(android.R.id.button1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.quavonex.microwearapps.analogsteel", store.getDataString());

        activity.onBackPressed();
        // Runs the back-stack pop, after which the detail fragment is gone and the grid shows
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("singleWF"));
        await(gridShown());
    }

    @Test
    public void stateChangesPostedAsTheViewGoesAreDropped() {
        // No URL is set and nothing is awaited, so the first load may still be in flight.
        MainActivity activity = start();
        // No idle follows these calls, so anything they post to the main looper runs only after
        // commitNow below has removed the parent fragment and its views. The test passes only if
        // that work throws nothing and leaves errorContainer null.
        faces.showLoading();
        faces.showError("Gone", null, 1);
        activity.getSupportFragmentManager().beginTransaction().remove(faces.getParentFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(faces.errorContainer);
    }
}
