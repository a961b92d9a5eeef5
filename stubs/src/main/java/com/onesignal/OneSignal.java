/*
 * Stand-in for the OneSignal push SDK's OneSignal (com.onesignal). There is no push service here:
 * init only marks the SDK started, and the tags sent are kept in this process, where getTags
 * hands them back.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OneSignal {

    public interface GetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    public static final class Builder {
        public void init() {
            initialized = true;
        }
    }

    private static final Map<String, String> tags = new LinkedHashMap<String, String>();
    private static boolean initialized;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void sendTag(String key, String value) {
        synchronized (tags) {
            tags.put(key, value);
        }
    }

    /** Hands the tags sent so far to the handler; null before init, as no user is registered. */
    public static void getTags(GetTagsHandler handler) {
        if (!initialized) {
            handler.tagsAvailable(null);
            return;
        }
        // Answers at once on the caller's thread, whereas the SDK answers later from a background
        // thread.
        JSONObject sent;
        synchronized (tags) {
            sent = new JSONObject(tags);
        }
        handler.tagsAvailable(sent);
    }
}
