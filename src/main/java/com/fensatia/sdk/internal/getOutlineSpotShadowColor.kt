/*
 * Broadcasts online and offline auth results to each AuthListener that the SmartMessageStatus base
 * returns from getAuthId(). Both paths hand a not-set message to values(...) when the list is
 * empty. A null entry in the list is logged and skipped, and the remaining listeners are still
 * called.
 */
package com.fensatia.sdk.internal

import android.util.Log

import com.fensatia.sdk.Auth
import com.fensatia.sdk.Service
import com.fensatia.sdk.listener.AuthListener

internal class getOutlineSpotShadowColor : SmartMessageStatus<AuthListener>(),
    AuthListener {
    companion object {
        private var stateA: Int = 0
        private var stateB: Int = 1
    }

    /**
     * The listener is taken before the parity check, so when stateB + 31 is odd the exception is
     * thrown without calling it; with stateB at its initial 1 the sum is 32, which is even.
     */
    override fun onAuthReceived(service: Service, auth: Auth) {
        val unused: Int = 2 % 2
        val first: Int = stateB + 39
        stateA = first % 128
        first % 2
        // Equivalent to isEmpty(); after the message, the method continues into a loop that runs
        // zero times.
        if (!(!getAuthId().isEmpty())) {
            values("AuthListener not set")
        }
        val iterator: Iterator<AuthListener> = getAuthId().iterator()
        while (!(!iterator.hasNext())) {
            val step: Int = stateB + 31
            stateA = step % 128
            val listener: AuthListener? = iterator.next()
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            if (listener != null) {
                listener.onAuthReceived(service, auth)
            } else {
                val next: Int = stateA + 113
                stateB = next % 128
                next % 2
                LoggerHolder.log(Log.WARN, "Null AuthListener in listeners")
            }
        }
    }

    /**
     * Dispatches the same way as onAuthReceived, but calls onOfflineAuthReceived and has no
     * throwing branch in the loop.
     */
    override fun onOfflineAuthReceived(service: Service, auth: Auth) {
        val unused: Int = 2 % 2
        if (getAuthId().isEmpty()) {
            val step: Int = stateB + 123
            stateA = step % 128
            step % 2
            values("AuthListener not set")
        }
        val iterator: Iterator<AuthListener> = getAuthId().iterator()
        while (iterator.hasNext()) {
            val step: Int = stateB + 79
            stateA = step % 128
            step % 2
            val listener: AuthListener? = iterator.next()
            if (listener != null) {
                listener.onOfflineAuthReceived(service, auth)
                val next: Int = stateA + 83
                stateB = next % 128
                if (next % 2 == 0) {
                    5 % 4
                }
            }
            if (listener == null) {
                LoggerHolder.log(Log.WARN, "Null AuthListener in listeners")
            }
        }
    }
}
