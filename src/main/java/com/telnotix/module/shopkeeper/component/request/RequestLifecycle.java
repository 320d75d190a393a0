package com.telnotix.module.shopkeeper.component.request;

import android.app.Activity;

import java.util.WeakHashMap;

/**
 * Keeps track of the shopkeeper screens that requests are tied to: an activity is bound while it
 * exists and marked visible between start and stop.
 */
public class RequestLifecycle {

    /**
     * Weak keys let an activity that is never unbound still be collected. The value is true
     * between start and stop.
     */
    private static final WeakHashMap<Activity, Boolean> bound = new WeakHashMap<Activity, Boolean>();

    public static synchronized void bind(Activity activity) {
        bound.put(activity, false);
    }

    public static synchronized void start(Activity activity) {
        // start and stop only touch activities already bound. An unbound activity stays absent.
        if (bound.containsKey(activity)) {
            bound.put(activity, true);
        }
    }

    public static synchronized void stop(Activity activity) {
        if (bound.containsKey(activity)) {
            bound.put(activity, false);
        }
    }

    public static synchronized void unbind(Activity activity) {
        bound.remove(activity);
    }
}
