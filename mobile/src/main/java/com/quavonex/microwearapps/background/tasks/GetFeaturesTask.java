/*
 * Downloads the watch-face feature listing and wraps the outcome in a LoadResult for the loader.
 * The injected request performer must be set before execute is called. A 2xx body is parsed as
 * ApiResponse<Features> and any other status body as ApiResponse<ErrorInfo>. I/O and JSON syntax
 * failures come back as results with a status instead of exceptions.
 */
package com.quavonex.microwearapps.background.tasks;

import android.net.Uri;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavonex.microwearapps.background.BackgroundTask;
import com.quavonex.microwearapps.background.LoadResult;
import com.quavonex.microwearapps.background.ResultStatus;
import com.quavonex.microwearapps.net.NetworkRequestPerformer;
import com.quavonex.microwearapps.net.beans.ApiResponse;
import com.quavonex.microwearapps.net.beans.ErrorInfo;
import com.quavonex.microwearapps.net.beans.Features;

import java.io.IOException;

import timber.log.Timber;

import javax.inject.Inject;

public class GetFeaturesTask implements BackgroundTask<LoadResult> {

    @Inject
    NetworkRequestPerformer nrp;

    @Override
    public LoadResult execute() {
        return fetchFeatures();
    }

    public LoadResult fetchFeatures(){

        Timber.d("fetching wf lists!");

        // The base address is the listings.url system property or a default; the scheme is forced
        // to http and watchfaces/features.json is appended after any path the base already has.
        Request request = new Request.Builder().url(Uri.parse(System.getProperty("listings.url", "http://listings.example")).buildUpon()
                .scheme("http")
                .appendPath("watchfaces")
                .appendPath("features.json").build().toString()).build();

        LoadResult result;
        try {

            Response response = nrp.execute(request);

            Gson gson = new Gson();


            // Integer division keeps only the status class: 204 gives 2 and takes the success
            // branch, while 503 gives 5 and reads the error body.
            if (response.code()/100 != 2) {
                // An empty error body parses to null: nothing could be read from the answer.
                ApiResponse<ErrorInfo> error = gson.fromJson(response.body().string(),
                        new FeaturesResponseTypeToken(this).getType());
                result = error != null ? new LoadResult<ErrorInfo>(error.getData())
                        : new LoadResult<Throwable>(null, ResultStatus.PROCESS_RESPONSE_ERROR);

            } else {
                String body = response.body().string();

                ApiResponse<Features> features = gson.fromJson(body, new FeaturesTypeToken(this).getType());

                result =  new LoadResult<>(features.getData());
            }
        } catch (IOException e) {
            // Covers failures while sending the request or reading either body; the exception is
            // kept in the result for the caller.
            result = new LoadResult<Throwable>(e, ResultStatus.NETWORK_ERROR);
        } catch (JsonSyntaxException e){
            result = new LoadResult<Throwable>(e, ResultStatus.PROCESS_RESPONSE_ERROR);
        }

        return result;
    }
}
