/*
 * Produces one "geolocation" result per request. It first validates the min_accuracy_meters and
 * max_age_seconds parameters; then, depending on what the provider reports, it either asks the
 * permission listener first or fetches a location straight away. Every outcome reaches the caller
 * through the same listener with the key "geolocation", a field map and a getMeasuredHeight
 * status, and only a delivered location fills the map. LocationCallback lets at most one of the
 * provider's two callback paths report.
 */
package com.fensatia.sdk.internal;

import android.location.Location;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

final class getThreadPriority implements getMeasuredHeightAndState {
    private final getEastAsianWidth provider;
    private final Map<java.lang.String, java.lang.String> params;
    private final com.fensatia.sdk.listener.LocationPermissionListener permissionListener;

    /**
     * Adapts the provider's callback to the request listener. The AtomicBoolean lets the first
     * call to getAuthId or getChallenge report and drops every later call, even across threads.
     */
    final class LocationCallback implements getEastAsianWidth.values {
        private AtomicBoolean called = new AtomicBoolean(false);
        private final getMeasuredHeightAndState.valueOf listener;

        LocationCallback(getMeasuredHeightAndState.valueOf listener) {
            this.listener = listener;
        }

        /**
         * Called when the provider gives no location; reports an empty map with the
         * getMeasuredHeight.valueOf status.
         */
        public final void getAuthId() {
            if (!this.called.getAndSet(true)) {
                this.listener.valueOf("geolocation", Collections.emptyMap(), getMeasuredHeight.getChallenge(getMeasuredHeight.valueOf));
            }
        }

        public final void getChallenge(Location location) {
            if (!this.called.getAndSet(true)) {
                this.listener.valueOf("geolocation", getThreadPriority.buildLocationMapFor(location), getMeasuredHeight.getChallenge(getMeasuredHeight.values));
            }
        }
    }

    /**
     * Fills four string entries. The timestamp is whole seconds of the device clock when the map
     * is built, not the fix time, e.g. 12345678 ms gives "12345".
     */
    static Map buildLocationMapFor(Location location) {
        Map hashMap = new HashMap(4);
        hashMap.put("timestamp", java.lang.String.valueOf(java.lang.System.currentTimeMillis() / 1000));
        hashMap.put("accuracy_meters", java.lang.String.valueOf(location.getAccuracy()));
        hashMap.put("longitude", java.lang.String.valueOf(location.getLongitude()));
        hashMap.put("latitude", java.lang.String.valueOf(location.getLatitude()));
        return hashMap;
    }

    /**
     * Checks run in a fixed order. Invalid parameters short-circuit with their own status. If
     * provider.getAuthId() is false, permission is requested first. If
     * getCallingPid.getChallenge() or provider.getChallenge() holds, the location is fetched at
     * once; otherwise the listener is asked before fetching.
     */
    public final void valueOf(long timeout, getMeasuredHeightAndState.valueOf callback) {
        getPushConfigService resolveService = resolveService();
        if (!resolveService.equals(getMeasuredHeight.getChallenge(getMeasuredHeight.values))) {
            callback.valueOf("geolocation", Collections.emptyMap(), resolveService);
        } else if (!this.provider.getAuthId()) {
            requestPermission(timeout, callback);
        } else if (getCallingPid.getChallenge() || this.provider.getChallenge()) {
            fetchLocation(timeout, callback);
        } else {
            requestLocation(timeout, callback);
        }
    }

    /**
     * When the listener runs the continuation, provider.getAuthId() is checked again; if it is
     * still false, the AppMultifactor status is reported with an empty map.
     */
    private void requestPermission(final long timeout, final getMeasuredHeightAndState.valueOf callback) {
        this.permissionListener.onPermissionRequired(() -> {
            if (this.provider.getAuthId()) {
                fetchLocation(timeout, callback);
            } else {
                callback.valueOf("geolocation", Collections.emptyMap(), getMeasuredHeight.getChallenge(getMeasuredHeight.AppMultifactor));
            }
        });
    }

    /**
     * Has the same shape as requestPermission but rechecks provider.getChallenge() instead of
     * getAuthId().
     */
    private void requestLocation(final long timeout, final getMeasuredHeightAndState.valueOf callback) {
        this.permissionListener.onPermissionRequired(() -> {
            if (this.provider.getChallenge()) {
                fetchLocation(timeout, callback);
            } else {
                callback.valueOf("geolocation", Collections.emptyMap(), getMeasuredHeight.getChallenge(getMeasuredHeight.AppMultifactor));
            }
        });
    }

    /**
     * Reached only after resolveService returned the getMeasuredHeight.values status, so both
     * parameters have passed getMeasuredWidth.AppMultifactor before Long.parseLong reads them. If
     * provider.AppMultifactor() is false, the getAuthId status is reported instead of fetching.
     */
    private void fetchLocation(long timeout, getMeasuredHeightAndState.valueOf callback) {
        if (this.provider.AppMultifactor()) {
            this.provider.getChallenge(timeout, Long.parseLong((java.lang.String) this.params.get("min_accuracy_meters")), Long.parseLong((java.lang.String) this.params.get("max_age_seconds")), new LocationCallback(callback));
        } else {
            callback.valueOf("geolocation", Collections.emptyMap(), getMeasuredHeight.getChallenge(getMeasuredHeight.getAuthId));
        }
    }

    getThreadPriority(getEastAsianWidth provider, Map<java.lang.String, java.lang.String> params, com.fensatia.sdk.listener.LocationPermissionListener permissionListener) {
        this.provider = provider;
        this.params = params;
        this.permissionListener = permissionListener;
    }

    /**
     * The key-set check takes precedence over the value checks. After it, min_accuracy_meters is
     * checked before max_age_seconds, so when both values fail only min_accuracy_meters is
     * reported.
     */
    private getPushConfigService resolveService() {
        getPushConfigService service = getMeasuredWidth.AppMultifactor(this.params.keySet(), "min_accuracy_meters", "max_age_seconds");
        if (!service.equals(getMeasuredHeight.getChallenge(getMeasuredHeight.values))) {
            return service;
        }
        // invalid parameter errors take a value of the nested getMeasuredHeight.getChallenge type
        if (!getMeasuredWidth.AppMultifactor((java.lang.String) this.params.get("min_accuracy_meters"))) {
            return getMeasuredHeight.getChallenge(((getMeasuredHeight.getChallenge) null).values, "min_accuracy_meters");
        }
        if (!getMeasuredWidth.AppMultifactor((java.lang.String) this.params.get("max_age_seconds"))) {
            return getMeasuredHeight.getChallenge(((getMeasuredHeight.getChallenge) null).values, "max_age_seconds");
        }
        return getMeasuredHeight.getChallenge(getMeasuredHeight.values);
    }
}
