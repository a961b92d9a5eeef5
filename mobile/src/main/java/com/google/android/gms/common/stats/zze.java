package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

public class zze {
    private final long a;
    private final int b;
    private final SimpleArrayMap<String, Long> c;

    public zze() {
        a = 60000L;
        b = 10;
        c = new SimpleArrayMap<>(10);
    }

    public zze(int capacity, long durationThreshold) {
        a = durationThreshold;
        b = capacity;
        c = new SimpleArrayMap<>();
    }

    // Removes every entry that is older than the given age.
    private void a(long maxAge, long now) {
        // Walks from the end so that removing index i never shifts an entry that has not been
        // checked yet.
        for (int i = c.size() - 1; i >= 0; --i) {
            if (now - c.valueAt(i).longValue() > maxAge) {
                c.removeAt(i);
            }
        }
    }

    public Long a(String connectionId) {
        // One clock reading serves both the eviction cutoff and the timestamp stored for the new
        // id.
        long elapsedTime = SystemClock.elapsedRealtime();
        long expirationThreshold;
        synchronized (this) {
            expirationThreshold = a;

            // Evict with a halving age threshold until there is room for the new entry.
            while (c.size() >= b) {
                a(expirationThreshold, elapsedTime);

                // With the default 60000 ms, each pass that still leaves the map full retries with
                // 30000, then 15000, and so on.
                expirationThreshold /= 2L;
                Log.w("ConnectionTracker", "The max capacity " + b + " is not enough. Current durationThreshold is: " + expirationThreshold);
            }

            // Returns the earlier timestamp for this id, or null if the id was not tracked.
            return c.put(connectionId, elapsedTime);
        }
    }

    public boolean b(String connectionId) {
        synchronized(this) {
            return c.remove(connectionId) != null;
        }
    }

}
