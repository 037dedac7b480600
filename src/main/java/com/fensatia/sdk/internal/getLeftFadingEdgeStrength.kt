/*
 * Forwards offline app-PIN authentication requests to each OfflineAppPinListener held by the
 * SmartMessageStatus base, passing all of them the same PinProperties and AppPinCallback. An empty
 * listener list produces a warning and no calls, so in that case nothing here receives the
 * callback.
 */
package com.fensatia.sdk.internal

import android.util.Log

import com.fensatia.sdk.PinProperties
import com.fensatia.sdk.callback.AppPinCallback
import com.fensatia.sdk.listener.OfflineAppPinListener

internal class getLeftFadingEdgeStrength : SmartMessageStatus<OfflineAppPinListener>(),
    OfflineAppPinListener {
    companion object {
        private var counterA: Int = 0
        private var counterB: Int = 1
    }

    override fun onAuthenticate(pinProperties: PinProperties, appPinCallback: AppPinCallback) {
        val unused: Int = 2 % 2
        val first: Int = counterA + 43
        counterB = first % 128
        first % 2
        // Equivalent to isEmpty(); logging the warning does not return early.
        if (!(!getAuthId().isEmpty())) {
            val second: Int = counterA + 107
            counterB = second % 128
            second % 2
            LoggerHolder.log(Log.WARN, "OfflineAppPinMultiListener not set")
        }
        val iterator: Iterator<OfflineAppPinListener> = getAuthId().iterator()
        val third: Int = counterA + 9
        counterB = third % 128
        third % 2
        // Every listener gets the same appPinCallback instance, so each one can respond through
        // it.
        while (iterator.hasNext()) {
            val step: Int = counterB + 51
            counterA = step % 128
            step % 2
            iterator.next().onAuthenticate(pinProperties, appPinCallback)
        }
    }
}
