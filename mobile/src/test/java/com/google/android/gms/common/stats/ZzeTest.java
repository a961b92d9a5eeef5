/*
 * Robolectric test kept in zze's own package. It calls a and b on one zze instance and checks a
 * value returned by a against SystemClock.elapsedRealtime as the main looper's clock moves on.
 */
package com.google.android.gms.common.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ZzeTest {

    /**
     * An int argument picks this static overload over Object.wait(long). idleFor moves
     * Robolectric's clock, which elapsedRealtime reads, and runs the tasks that fall due.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void fullTrackerEvictsTheOldestWithAHalvingAgeThreshold() {
        zze tracker = new zze(3, 60000L);
        long first = SystemClock.elapsedRealtime();
        assertNull(tracker.a("first"));
        wait(40);
        tracker.a("second");
        wait(10);
        tracker.a("third");
        wait(5);
        // Full, and nothing is older than 60 s: at 30 s only "first" (55 s old) goes.
        assertNull(tracker.a("fourth"));

        assertFalse(tracker.b("first"));
        assertTrue(tracker.b("second"));
        assertTrue(tracker.b("third"));
        // The waits add up to 40 + 10 + 5 = 55 s, so first + 55000 is the clock reading at the
        // moment "fourth" went in.
        assertEquals(Long.valueOf(first + 55000), tracker.a("fourth"));
    }
}
