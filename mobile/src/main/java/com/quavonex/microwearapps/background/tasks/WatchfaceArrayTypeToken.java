/*
 * Captures ApiResponse<WatchfaceData[]> as a Gson type, so a successful list body is parsed into
 * an array of watch-face entries.
 */
package com.quavonex.microwearapps.background.tasks;

import com.google.gson.reflect.TypeToken;
import com.quavonex.microwearapps.net.beans.ApiResponse;
import com.quavonex.microwearapps.net.beans.WatchfaceData;

class WatchfaceArrayTypeToken extends TypeToken<ApiResponse<WatchfaceData[]>> {
    final GetWfListTask task;
    WatchfaceArrayTypeToken(GetWfListTask task) {
        super();
        this.task = task;
    }
}
