/*
 * Forwards analytics events from the Otto bus to Tag Manager. Once the constructor registers the
 * handler, each posted UserEvent or ScreenViewEvent is pushed to the data layer under its own
 * event name and then dispatched.
 */
package com.quavonex.microwearapps.utils;

import android.content.Context;

import com.squareup.otto.Subscribe;
import com.google.android.gms.tagmanager.TagManager;

import javax.inject.Inject;

public class TagManagerHandler {

    private TagManager tagManager;

    @Subscribe
    public void onEvent(UserEvent event) {
        tagManager.getDataLayer().pushEvent("userEvent", event.toMap());
        tagManager.dispatch();
    }

    @Subscribe
    public void onScreenView(ScreenViewEvent screenViewEvent) {
        tagManager.getDataLayer().pushEvent("screenView", screenViewEvent.toMap());
        tagManager.dispatch();
    }

    @Inject
    public TagManagerHandler(Context context, com.squareup.otto.Bus bus) {
        tagManager = TagManager.getInstance(context);
        bus.register(this);
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
