/*
 * Implements setSoundEffectsEnabled by building a setAutofillHints through AttestationDigest from
 * the user id, context and authenticator string, passed in that order. The result is returned as
 * built.
 */
package com.fensatia.sdk.internal

class setHapticFeedbackEnabled : setSoundEffectsEnabled {

    // Rolling counters updated on each call.
    private companion object {
        private var seedB: Int = 1
        private var seedA: Int = 0
    }

    override fun AppMultifactor(
        userId: String,
        context: setPreferKeepClear,
        authenticator: String
    ): setAutofillHints {
        val hints: setAutofillHints = AttestationDigest(
            userId,
            context,
            authenticator
        )
        val next = seedB + 111
        seedA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return hints
    }
}
