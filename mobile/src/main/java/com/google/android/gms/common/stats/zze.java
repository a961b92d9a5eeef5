/*
 * Records, per connection id, the elapsed-realtime moment it was last added, in a map held to a
 * capacity. Adding through a() first evicts aged entries while the map is full, then stores the id
 * with the current time. b() drops an id and reports whether it was present. Both synchronize on
 * the instance around the shared map.
 */
package com.google.android.gms.common.stats;

import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

public class zze {
    private final long durationThreshold;
    private final int capacity;
    private final SimpleArrayMap<String, Long> timestamps;

    public zze() {
        // Defaults: entries older than 60000 ms of elapsed realtime may be evicted, and 10 entries
        // fit.
        durationThreshold = 60000L;
        capacity = 10;
        timestamps = new SimpleArrayMap<>(10);
    }

    public zze(int capacity, long durationThreshold) {
        this.durationThreshold = durationThreshold;
        this.capacity = capacity;
        timestamps = new SimpleArrayMap<>();
    }

    // Removes every entry that is older than the given age.
    private void evictOlderThan(long maxAge, long now) {
        for (int i = timestamps.size() - 1; i >= 0; --i) {
            if (now - timestamps.valueAt(i).longValue() > maxAge) {
                timestamps.removeAt(i);
            }
        }
    }

    public Long a(String connectionId) {
        // Read once before locking, this time both stamps the new entry and measures the ages of
        // existing ones.
        long elapsedTime = SystemClock.elapsedRealtime();
        long expirationThreshold;
        synchronized (this) {
            expirationThreshold = durationThreshold;

            // Evict with a halving age threshold until there is room for the new entry.
            while (timestamps.size() >= capacity) {
                evictOlderThan(expirationThreshold, elapsedTime);

                // Each full pass halves the cutoff, e.g. 60000 then 30000 ms, so the logged value
                // is the one the next pass will use.
                expirationThreshold /= 2L;
                Log.w("ConnectionTracker", "The max capacity " + capacity + " is not enough. Current durationThreshold is: " + expirationThreshold);
            }

            // Returns the id's previous timestamp, or null if the id was new.
            return timestamps.put(connectionId, elapsedTime);
        }
    }

    public boolean b(String connectionId) {
        synchronized(this) {
            return timestamps.remove(connectionId) != null;
        }
    }

}
