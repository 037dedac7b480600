/*
 * Fans each deferrable-auth event out to every DeferrableAuthListener that the SmartMessageStatus
 * base returns from getAuthId(). Being a DeferrableAuthListener itself, it can stand wherever one
 * listener is expected. With no listeners, a warning is logged and the loop runs zero times.
 */
package com.fensatia.sdk.internal

import android.util.Log

import com.fensatia.sdk.Service
import com.fensatia.sdk.callstoaction.DeferrableAuth
import com.fensatia.sdk.callstoaction.DeferrableAuthListener

internal class getLayoutParams : SmartMessageStatus<DeferrableAuthListener>(),
    DeferrableAuthListener {
    companion object {
        private var authCounter: Int = 1
        private var challengeCounter: Int = 0
    }
    /**
     * Listeners are called one after another, in iteration order, on the calling thread; an
     * exception from one listener stops the remaining ones from being called.
     */
    override fun onDeferrableAuthReceived(service: Service, deferrableAuth: DeferrableAuth) {
        val unused: Int = 2 % 2
        // The double negation reduces to isEmpty(): the warning is logged only when nothing is
        // registered, and execution continues either way.
        if (!(!getAuthId().isEmpty())) {
            val first: Int = challengeCounter + 77
            authCounter = first % 128
            first % 2
            LoggerHolder.log(Log.WARN, "DeferrableAuthListener not set")
            val second: Int = authCounter + 9
            challengeCounter = second % 128
            second % 2
        }
        val iterator: Iterator<DeferrableAuthListener> = getAuthId().iterator()
        while (iterator.hasNext()) {
            val step: Int = authCounter + 33
            challengeCounter = step % 128
            step % 2
            iterator.next().onDeferrableAuthReceived(service, deferrableAuth)
        }
        val last: Int = challengeCounter + 43
        authCounter = last % 128
        last % 2
    }
}
