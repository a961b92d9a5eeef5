/*
 * Stand-in for Google Play Services' DataItemBuffer (com.google.android.gms.wearable).
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public class DataItemBuffer implements Result {
    private final Status status;
    private final List<DataItem> items;

    DataItemBuffer(Status status, List<DataItem> items) {
        this.status = status;
        this.items = items;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public int getCount() {
        return items.size();
    }

    public DataItem get(int index) {
        return items.get(index);
    }

    /**
     * Does nothing, so items stay readable afterwards, unlike the library's buffer.
     */
    public void release() {
    }
}
