/*
 * Forwards PIN authentication and enrolment requests to each listener returned by getAuthId(),
 * passing the same callback to all of them.
 */
package com.fensatia.sdk.internal

import android.util.Log

import com.fensatia.sdk.PinConstraints
import com.fensatia.sdk.PinProperties
import com.fensatia.sdk.callback.AppPinCallback
import com.fensatia.sdk.listener.AppPinListener

internal class setOutlineProvider : SmartMessageStatus<AppPinListener>(), AppPinListener {

    override fun onAuthenticate(pinProperties: PinProperties, appPinCallback: AppPinCallback) {
        // With no listeners this only logs a warning and the loop below does nothing, so the
        // callback is not invoked here.
        if (getAuthId().isEmpty()) {
            LoggerHolder.log(Log.WARN, "AppPinMultiListener not set")
        }

        getAuthId().forEach { it.onAuthenticate(pinProperties, appPinCallback) }
    }

    override fun onEnrolment(pinConstraints: PinConstraints, appPinCallback: AppPinCallback) {
        if (getAuthId().isEmpty()) {
            LoggerHolder.log(Log.WARN, "AppPinMultiListener not set")
        }

        getAuthId().forEach { it.onEnrolment(pinConstraints, appPinCallback) }
    }
}
