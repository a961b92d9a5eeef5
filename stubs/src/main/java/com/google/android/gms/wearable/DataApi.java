/*
 * Stand-in for Google Play Services' DataApi (com.google.android.gms.wearable). The data layer that
 * links phone and watch is one folder: each put writes the item's bytes to a file named after its
 * path in the folder named by system property "wearable.data.dir" (default: "wearable-data" under
 * java.io.tmpdir); getDataItems reads them all; the listeners of this process hear each put on the
 * main looper.
 */
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataApi {

    public interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    public static class DataItemResult implements Result {
        private final Status status;
        private final DataItem dataItem;

        DataItemResult(Status status, DataItem dataItem) {
            this.status = status;
            this.dataItem = dataItem;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public DataItem getDataItem() {
            return dataItem;
        }
    }

    private final List<DataListener> listeners = new CopyOnWriteArrayList<DataListener>();

    DataApi() {
    }

    static File folder() {
        File dir = new File(System.getProperty("wearable.data.dir",
                new File(System.getProperty("java.io.tmpdir"), "wearable-data").getPath()));
        dir.mkdirs();
        return dir;
    }

    private static Uri uriOf(String path) {
        // The authority is always "local"; in Play Services it is the id of the node that put the
        // item.
        return new Uri.Builder().scheme("wear").authority("local").path(path).build();
    }

    public PendingResult<Status> addListener(GoogleApiClient client, DataListener listener) {
        listeners.add(listener);
        return new PendingResult<Status>(Status.SUCCESS);
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener) {
        listeners.remove(listener);
        return new PendingResult<Status>(Status.SUCCESS);
    }

    public synchronized PendingResult<DataItemResult> putDataItem(GoogleApiClient client,
            PutDataRequest request) {
        DataItem item = new DataItem(uriOf(request.path), request.data);
        try {
            Files.write(new File(folder(), URLEncoder.encode(request.path, "UTF-8")).toPath(),
                    request.data);
        } catch (IOException e) {
            // as in Play Services, a failed put has no data item
            return new PendingResult<DataItemResult>(new DataItemResult(new Status(8), null));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (DataListener listener : listeners) {
                    // Every put notifies each listener with an empty buffer, even for unchanged
                    // data; Play Services hands over the changed events.
                    listener.onDataChanged(new DataEventBuffer());
                }
            }
        });
        return new PendingResult<DataItemResult>(new DataItemResult(Status.SUCCESS, item));
    }

    public synchronized PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client) {
        List<DataItem> items = new ArrayList<DataItem>();
        Status status = Status.SUCCESS;
        String[] names = folder().list();
        Arrays.sort(names);
        try {
            for (String name : names) {
                items.add(new DataItem(uriOf(URLDecoder.decode(name, "UTF-8")),
                        Files.readAllBytes(new File(folder(), name).toPath())));
            }
        } catch (IOException e) {
            status = new Status(8);
        }
        return new PendingResult<DataItemBuffer>(new DataItemBuffer(status, items));
    }
}
