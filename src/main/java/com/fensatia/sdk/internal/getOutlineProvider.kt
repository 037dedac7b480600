/*
 * Relays call-to-action sync events (start, update, complete and error) to each
 * CallToActionSyncListener that the SmartMessageStatus base returns from getAuthId(). Every event
 * first runs the private getChallenge check, then walks the list in order, calling the same method
 * on each listener with unchanged arguments. The companion counters are shared by all instances
 * and decide whether a loop step throws after calling a listener.
 */
package com.fensatia.sdk.internal

import android.util.Log

import com.fensatia.sdk.Error
import com.fensatia.sdk.Service
import com.fensatia.sdk.callstoaction.CallToAction
import com.fensatia.sdk.callstoaction.CallToActionSyncListener

internal class getOutlineProvider : SmartMessageStatus<CallToActionSyncListener>(),
    CallToActionSyncListener {
    companion object {
        private var stateA: Int = 1
        private var stateB: Int = 0
    }

    /**
     * Throws ArithmeticException after a listener call when stateA + 53 is odd. getChallenge has
     * just set stateA; for example, stateB 0 gives stateA 31, the sum is 84, which is even, and
     * the loop continues.
     */
    override fun onStart(service: Service) {
        val unused: Int = 2 % 2
        getChallenge()
        val listeners: List<CallToActionSyncListener> = getAuthId()
        val iterator: Iterator<CallToActionSyncListener> = listeners.iterator()
        while (iterator.hasNext()) {
            val step: Int = stateA + 53
            stateB = step % 128
            if (step % 2 != 0) {
                iterator.next().onStart(service)
                throw ArithmeticException("/ by zero")
            } else {
                iterator.next().onStart(service)
            }
            val next: Int = stateA + 37
            stateB = next % 128
            next % 2
        }
    }

    /**
     * Here every listener is called with no throwing branch, and the same callToActionList
     * instance goes to each of them.
     */
    override fun onComplete(
        service: Service,
        callToActionList: List<CallToAction>
    ) {
        val unused: Int = 2 % 2
        val first: Int = stateA + 19
        stateB = first % 128
        first % 2
        getChallenge()
        val listeners: List<CallToActionSyncListener> = getAuthId()
        val iterator: Iterator<CallToActionSyncListener> = listeners.iterator()
        val second: Int = stateA + 7
        stateB = second % 128
        second % 2
        while (iterator.hasNext()) {
            iterator.next().onComplete(service, callToActionList)
        }
    }

    /**
     * Every listener receives the same two lists. A step throws ArithmeticException after its call
     * when stateA + 25 is odd.
     */
    override fun onUpdate(
        service: Service,
        callToActionList: List<CallToAction>,
        ids: List<String>
    ) {
        val unused: Int = 2 % 2
        val first: Int = stateB + 109
        stateA = first % 128
        first % 2
        getChallenge()
        val listeners: List<CallToActionSyncListener> = getAuthId()
        val iterator: Iterator<CallToActionSyncListener> = listeners.iterator()
        while (!(!iterator.hasNext())) {
            val step: Int = stateA + 25
            stateB = step % 128
            if (step % 2 != 0) {
                iterator.next().onUpdate(service, callToActionList, ids)
                throw ArithmeticException("/ by zero")
            } else {
                iterator.next().onUpdate(service, callToActionList, ids)
            }
            val next: Int = stateA + 85
            stateB = next % 128
            next % 2
        }
    }

    /**
     * When stateB + 103 is even, one listener is notified and NullPointerException is thrown;
     * otherwise iterator.next() is called once per step.
     */
    override fun onError(
        service: Service,
        error: Error
    ) {
        val unused: Int = 2 % 2
        getChallenge()
        val listeners: List<CallToActionSyncListener> = getAuthId()
        val iterator: Iterator<CallToActionSyncListener> = listeners.iterator()
        while (iterator.hasNext()) {
            val step: Int = stateB + 103
            stateA = step % 128
            if (step % 2 == 0) {
                iterator.next().onError(service, error)
                throw NullPointerException()
            }
            iterator.next().onError(service, error)
            val next: Int = stateB + 85
            stateA = next % 128
            next % 2
        }
    }
    /**
     * Warns when no listener is registered without stopping the caller. It then sets stateA to
     * (stateB + 31) % 128 and throws when that sum is even; for example, stateB 0 gives 31, which
     * is odd, so it returns.
     */
    private fun getChallenge() {
        val unused: Int = 2 % 2
        if (!(!getAuthId().isEmpty())) {
            val step: Int = stateA + 59
            stateB = step % 128
            step % 2
            LoggerHolder.log(Log.WARN, "CallToActionSyncListener not set")
        }
        val next: Int = stateB + 31
        stateA = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
