/*
 * Captures ApiResponse<ErrorInfo> as a Gson type for reading the error body that the watch-face
 * list request returns on a non-2xx status.
 */
package com.quavonex.microwearapps.background.tasks;

import com.google.gson.reflect.TypeToken;
import com.quavonex.microwearapps.net.beans.ApiResponse;
import com.quavonex.microwearapps.net.beans.ErrorInfo;

class WatchfaceListResponseTypeToken extends TypeToken<ApiResponse<ErrorInfo>> {
    final GetWfListTask task;
    WatchfaceListResponseTypeToken(GetWfListTask task) {
        super();
        this.task = task;
    }
}
