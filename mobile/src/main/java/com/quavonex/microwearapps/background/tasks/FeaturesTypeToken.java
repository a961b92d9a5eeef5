/*
 * Records the generic type ApiResponse<Features> so Gson can parse a successful features body with
 * its type argument kept.
 */
package com.quavonex.microwearapps.background.tasks;

import com.google.gson.reflect.TypeToken;
import com.quavonex.microwearapps.net.beans.ApiResponse;
import com.quavonex.microwearapps.net.beans.Features;

class FeaturesTypeToken extends TypeToken<ApiResponse<Features>> {
    final GetFeaturesTask task;
    FeaturesTypeToken(GetFeaturesTask task) {
        super();
        this.task = task;
    }
}
