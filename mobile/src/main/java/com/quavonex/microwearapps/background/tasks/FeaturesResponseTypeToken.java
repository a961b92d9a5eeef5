/*
 * Subclassing TypeToken records ApiResponse<ErrorInfo> with its type argument, so Gson can parse a
 * failed features response into the generic wrapper.
 */
package com.quavonex.microwearapps.background.tasks;

import com.google.gson.reflect.TypeToken;
import com.quavonex.microwearapps.net.beans.ApiResponse;
import com.quavonex.microwearapps.net.beans.ErrorInfo;

class FeaturesResponseTypeToken extends TypeToken<ApiResponse<ErrorInfo>> {
    final GetFeaturesTask task;
    FeaturesResponseTypeToken(GetFeaturesTask task) {
        super();
        this.task = task;
    }
}
