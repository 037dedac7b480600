/*
 * Turns a nested string map into a list of entries, one per outer key, and keeps a registry of
 * handlers by name. AppMultifactor makes a DeviceIntegrityChecker for the "device_integrity" key,
 * giving it that key's inner map and the Android context, and a getRotation for each other key.
 * valueOf stores a handler under a name, and values returns that same registry map.
 */
package com.fensatia.sdk.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AndroidCharacter implements getHeight {
    private static int sequence = 1;
    private static int sequenceStep;
    /**
     * Outer keys choose the entry type, and only the integrity entry is given the inner settings
     * map.
     */
    private final Map<java.lang.String, Map<java.lang.String, java.lang.String>> fields;
    private final Map<java.lang.String, getConnectionContext.values> handlers;
    private final Context context;

    public AndroidCharacter(Map<java.lang.String, Map<java.lang.String, java.lang.String>> map, Context context2) {
        this.fields = map;
        this.handlers = new HashMap<>();
        this.context = context2;
    }

    @Override
    public final Collection<getMeasuredHeightAndState> AppMultifactor() {
        int i = 2 % 2;
        // Each call builds a fresh list in the map's key iteration order, so an empty map gives an
        // empty list.
        Collection<getMeasuredHeightAndState> arrayList = new ArrayList<>();
        Iterator<java.lang.String> it = this.fields.keySet().iterator();
        int i1 = sequenceStep + 105;
        sequence = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 4 / 3;
        }
        while (it.hasNext()) {
            int i2 = sequence + 63;
            sequenceStep = i2 % 128;
            int i3 = i2 % 2;
            java.lang.String next = it.next();
            // Only "device_integrity" gets the integrity-backed entry; every other key a plain one
            if (!next.equals("device_integrity")) {
                arrayList.add(new getRotation(next));
                continue;
            }
            setForegroundTintMode tintMode = new setForegroundTintMode();
            arrayList.add(new DeviceIntegrityChecker(tintMode, this.fields.get(next), this.context));
        }
        return arrayList;
    }

    @Override
    public final void valueOf(java.lang.String str, getConnectionContext.values values2) {
        int i = 2 % 2;
        int i1 = sequenceStep + 89;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        // A second handler under the same name replaces the first.
        this.handlers.put(str, values2);
        int i3 = sequenceStep + 93;
        sequence = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final Map<java.lang.String, getConnectionContext.values> values() {
        int i = 2 % 2;
        int step = sequenceStep;
        int i1 = step + 125;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        // Returns the live internal map rather than a copy, so the caller's edits affect later
        // valueOf and values calls.
        Map<java.lang.String, getConnectionContext.values> map = this.handlers;
        int i3 = step + 89;
        sequence = i3 % 128;
        int i4 = i3 % 2;
        return map;
    }
}
