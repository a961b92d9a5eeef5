/*
 * Stand-in for Google Play Services' TagManager (com.google.android.gms.tagmanager). There is no
 * Tag Manager server: a container is always its default one, read from the raw resource the app
 * ships, and dispatch has nowhere to send the data layer's events, so they stay in the DataLayer.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.io.InputStream;

public class TagManager {
    private static TagManager instance;

    private final Context context;
    private final DataLayer dataLayer = new DataLayer();

    private TagManager(Context context) {
        this.context = context;
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager(context.getApplicationContext());
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void dispatch() {
    }

    /** The holder's status fails when the default container resource cannot be read. */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId,
            int defaultContainerResourceId) {
        Status status = Status.SUCCESS;
        try {
            // Only checks that the resource opens; unlike the library, it never reads a container
            // from it.
            InputStream in = context.getResources().openRawResource(defaultContainerResourceId);
            in.close();
        } catch (Resources.NotFoundException | IOException e) {
            status = new Status(8);
        }
        return new PendingResult<ContainerHolder>(
                new ContainerHolder(status, new Container(containerId)));
    }
}
