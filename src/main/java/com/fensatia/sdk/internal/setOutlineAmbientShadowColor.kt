/*
 * Passes a location-permission request to each listener returned by getAuthId(), with the same
 * callback for all of them.
 */
package com.fensatia.sdk.internal

import android.util.Log

import com.fensatia.sdk.callback.LocationPermissionCallback
import com.fensatia.sdk.listener.LocationPermissionListener

internal class setOutlineAmbientShadowColor : SmartMessageStatus<LocationPermissionListener>(),
    LocationPermissionListener {

    override fun onPermissionRequired(locationPermissionCallback: LocationPermissionCallback) {
        // With no listeners, the callback completes at once, so the caller is not left waiting on
        // a request nobody handles.
        if (getAuthId().isEmpty()) {
            LoggerHolder.log(Log.WARN, "LocationPermissionListener not set")
            locationPermissionCallback.onComplete()
            return
        }

        getAuthId().forEach { it.onPermissionRequired(locationPermissionCallback) }
    }
}
