package com.quavonex.microwearapps.background.tasks;

import android.net.Uri;

import com.b.a.ai;
import com.b.a.ak;
import com.b.a.am;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quavonex.microwearapps.background.BackgroundTask;
import com.quavonex.microwearapps.background.LoadResult;
import com.quavonex.microwearapps.background.ResultStatus;
import com.quavonex.microwearapps.net.UserAgentClient;
import com.quavonex.microwearapps.net.beans.ApiResponse;
import com.quavonex.microwearapps.net.beans.ErrorInfo;
import com.quavonex.microwearapps.net.beans.Features;

import java.io.IOException;

import javax.inject.Inject;

public class GetFeaturesTask implements BackgroundTask<LoadResult> {

    @Inject
    UserAgentClient nrp;

    @Override
    public LoadResult execute() {
        return fetchFeatures();
    }

    public LoadResult fetchFeatures(){

        c.a.a.a("fetching wf lists!");

        ai request = new ak().a(new Uri.Builder()
                .scheme("http")
                .encodedAuthority("listings.example").appendPath("watchfaces")
                .appendPath("features.json").build().toString()).b();

        LoadResult result;
        try {

            am response = nrp.execute(request);

            Gson gson = new Gson();


            if (response.c()/100 != 2) {
                result =  new LoadResult<ErrorInfo>(
                        ((ApiResponse<ErrorInfo>)gson.fromJson(response.g().f(),
                                new FeaturesResponseTypeToken(this).getType()
                        )).getData()
                );

            } else {
                String body = response.g().f();

                ApiResponse<Features> features = gson.fromJson(body, new FeaturesTypeToken(this).getType());

                result =  new LoadResult<>(features.getData());
            }
        } catch (IOException e) {
            result = new LoadResult<Throwable>(e, ResultStatus.NETWORK_ERROR);
        } catch (JsonSyntaxException e){
            result = new LoadResult<Throwable>(e, ResultStatus.PROCESS_RESPONSE_ERROR);
        }

        return result;
    }
}
