/*
 * Static entry point to one application-wide object graph. init must run first; it builds the
 * graph from a MainModule wrapping the app plus whatever Modules.list returns, and get and inject
 * then read from that graph.
 */
package com.quavonex.microwearapps.dagger;

import com.quavonex.microwearapps.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class Injector
{
    private static dagger.ObjectGraph graph;

    public static <T> T get(Class<T> type)
    {
        return graph.get(type);
    }
    public static void init(MyApplication app) {
        List<Object> modules = new ArrayList<>();
        modules.add(new MainModule(app));
        modules.addAll(Modules.list(app));
        graph = dagger.ObjectGraph.create(modules.toArray());
    }
    public static void inject(Object target) {
        graph.inject(target);
    }
}
