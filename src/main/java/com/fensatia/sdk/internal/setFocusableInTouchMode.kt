/*
 * Implements setFocusable by passing the state and Certificate straight to the top-level
 * setVisibility and returning its getVisibility result; the counter update leaves that value
 * unchanged.
 */
package com.fensatia.sdk.internal

class setFocusableInTouchMode : setFocusable {
    override fun values(
        state: setHasTransientState,
        id: Certificate
    ): getVisibility {
        val visibility: getVisibility = setVisibility(state, id)
        challengeCounter = (counter + 107) % 128
        return visibility
    }

    // Rolling counters updated on each call.
    private companion object {
        private var counter: Int = 1
        private var challengeCounter: Int = 0
    }
}
