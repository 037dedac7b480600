package com.fensatia.sdk.internal;

import android.content.Context;
import android.os.Looper;

import com.fensatia.sdk.listener.LocationPermissionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The context items that need the device's location: "geolocation" is collected by a location
 * provider (asking the app for the permission through the listener when needed); any other item
 * is reported as not supported. Keeps each item's result by name.
 */
public final class LocationSourceGroup implements getHeight {
    private final Map<java.lang.String, Map<java.lang.String, java.lang.String>> items;
    private final Map<java.lang.String, getConnectionContext.values> results = new HashMap<>();
    private final Context context;
    private final Looper looper;
    private final LocationPermissionListener listener;

    public LocationSourceGroup(Map<java.lang.String, Map<java.lang.String, java.lang.String>> items, Context context, Looper looper, LocationPermissionListener listener) {
        this.items = items;
        this.context = context;
        this.looper = looper;
        this.listener = listener;
    }

    @Override
    public final Collection<getMeasuredHeightAndState> AppMultifactor() {
        final Collection<getMeasuredHeightAndState> providers = new ArrayList<>();
        for (java.lang.String name : items.keySet()) {
            if (name.equals("geolocation")) {
                providers.add(new getThreadPriority(new getEastAsianWidth(context, looper), items.get(name), listener));
            } else {
                providers.add(new getRotation(name));
            }
        }
        return providers;
    }

    @Override
    public final void valueOf(java.lang.String name, getConnectionContext.values value) {
        results.put(name, value);
    }

    @Override
    public final Map<java.lang.String, getConnectionContext.values> values() {
        return results;
    }
}
