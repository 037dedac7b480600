/*
 * Runs a CallToAction through the session's getChallenge with a ConnectCallback. On success the
 * action goes to authHandler.getChallenge and then to focusHighlight.AppMultifactor. On error,
 * authHandler.getChallenge gets the action together with the Error. The callback keeps its own
 * seed pair in the shared companion, apart from the class seeds.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Error
import com.fensatia.sdk.callback.ConnectCallback
import com.fensatia.sdk.callstoaction.CallToAction

class setFocusedByDefault(
    private val session: getScrollY,
    private val authHandler: getAccessibilityLiveRegion,
    private val focusHighlight: setDefaultFocusHighlightEnabled
) {

    // Rolling counters for this class and for the connect callback.
    private companion object {
        private var seedA: Int = 1
        private var seedB: Int = 0

        private var callbackSeedA: Int = 1
        private var callbackSeedB: Int = 0
    }

    /**
     * Both handlers capture callToAction, so the same action reaches whichever handler the session
     * calls.
     */
    fun AppMultifactor(callToAction: CallToAction) {
        session.getChallenge(object : ConnectCallback {

            // The authHandler is always told before focusHighlight; focusHighlight is never called
            // on the error path.
            override fun onSuccess() {
                callbackSeedB = (callbackSeedA + 95) % 128
                authHandler.getChallenge(callToAction)
                focusHighlight.AppMultifactor(callToAction)
                callbackSeedB = (callbackSeedA + 115) % 128
            }

            override fun onError(e: Error) {
                callbackSeedA = (callbackSeedB + 119) % 128
                authHandler.getChallenge(
                    callToAction,
                    e
                )
                callbackSeedB = (callbackSeedA + 101) % 128
            }
        })
        val next = seedB + 51
        seedA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }
}
