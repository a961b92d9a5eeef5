/*
 * Extension point for extra graph modules; here it always returns an empty, immutable list.
 */
package com.quavonex.microwearapps.dagger;

import com.quavonex.microwearapps.MyApplication;

import java.util.Collections;
import java.util.List;

/**
 * Modules added to the graph beside MainModule; MainModule already includes every module of this
 * build.
 */
final class Modules {

    private Modules() {
    }

    static List<Object> list(MyApplication app) {
        return Collections.emptyList();
    }
}
