package com.quavonex.microwearapps.utils;

import android.content.Context;

import com.b.b.l;
import com.google.android.gms.tagmanager.TagManager;

import javax.inject.Inject;

/**
 * Forwards bus events to TagManager, one handler method per event type.
 */
public class TagManagerHandler {

    private TagManager tagManager;

    @l
    public void onEvent(UserEvent event) {
        // User events are pushed under "userEvent", screen views under "screenView".
        tagManager.a().a("userEvent", event.toMap());
        tagManager.b();
    }

    @l
    public void onScreenView(ScreenViewEvent screenViewEvent) {
        tagManager.a().a("screenView", screenViewEvent.toMap());
        tagManager.b();
    }

    @Inject
    public TagManagerHandler(Context context, com.b.b.b_2 bus) {
        tagManager = TagManager.a(context);
        bus.a(this);
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
