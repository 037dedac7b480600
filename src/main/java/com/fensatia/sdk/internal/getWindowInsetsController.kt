/*
 * Builds the dot-separated string that deriveKey returns from three parts: a header, a payload and
 * a signature. The header comes from headerFactory using the state and the certificate that
 * emCertManager holds. The payload comes from payloadFactory using the clear value and the string
 * s. The signature comes from signatureFactory, computed over the state, the certificate, the
 * header and the payload. The certificate must be present before anything is built, and the header
 * and payload must exist before signing because the signature factory takes both. The companion
 * counters are shared by every instance and are updated on each call.
 */
package com.fensatia.sdk.internal

/**
 * Each factory is used once per derivation: headerFactory for the first part, payloadFactory for
 * the second and signatureFactory for the third.
 */
internal class getWindowInsetsController(private val emCertManager: setSafetyNetApiKey,
                                         private val headerFactory: setFocusable,
                                         private val payloadFactory: setSoundEffectsEnabled,
                                         private val signatureFactory: setWillNotDraw) : KeyDeriver {

    companion object AppMultifactor {
        // Counters driving the opaque branch predicates
        private var seedA = 0
        private var seedB = 1

        init {
            val i = seedA + 13
            seedB = i % 128
            if (i % 2 == 0) {
                val i1 = 97 / 0
            }
        }
    }

    override fun deriveKey(state: setHasTransientState, clear: setPreferKeepClear, s: String) : String {
        val i = 2 % 2
        val i1 = seedB + 85
        seedA = i1 % 128
        if (i1 % 2 == 0) {
            // A null certificate ends derivation with setFitsSystemWindows before any factory is
            // called.
            if (emCertManager.AppMultifactor() == null) {
                throw setFitsSystemWindows("emCertManager.certificate == null")
            } else {
                val id: Certificate = emCertManager.AppMultifactor()!!
                val visibility: getVisibility = buildHeader(state, id)
                val hints: setAutofillHints = buildPayload(clear, s)
                // Kotlin evaluates the arguments before join runs, so the signature is computed
                // over the same header and payload objects whose text join then writes.
                val authId: String = join(visibility, hints, sign(state, id, visibility, hints))
                val i2 = seedA + 59
                seedB = i2 % 128
                val i3 = i2 % 2
                return authId
            }
        } else {
            emCertManager.AppMultifactor()
            throw NullPointerException()
        }

    }

    private fun buildHeader(state: setHasTransientState, id: Certificate): getVisibility {
        val i = 2 % 2
        val i1 = seedB + 5
        seedA = i1 % 128
        val i2 = i1 % 2
        val visibility: getVisibility = headerFactory.values(state, id)
        val i3 = seedB + 101
        seedA = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 85 / 0
        }
        return visibility
    }

    private fun buildPayload(clear: setPreferKeepClear, s: String): setAutofillHints {
        val i = 2 % 2
        val i1 = seedB + 19
        seedA = i1 % 128
        val i2 = i1 % 2
        // The payload factory always gets the fixed version string "1.0" ahead of the caller's
        // values.
        val hints: setAutofillHints = payloadFactory.AppMultifactor("1.0", clear, s)
        val i3 = seedA + 123
        seedB = i3 % 128
        val i4 = i3 % 2
        return hints
    }

    private fun sign(state: setHasTransientState, id: Certificate, visibility: getVisibility, hints: setAutofillHints): getLayoutDirection {
        var i = seedA
        seedB = (i + 121) % 128
        i %= 2
        val direction: getLayoutDirection = signatureFactory.valueOf(state, id, visibility, hints)
        i = seedA
        seedB = (i + 37) % 128
        val i2 = i % 2
        return direction
    }

    /**
     * For header text H, payload text P and signature text S, the result is H.P.S. No part is
     * escaped, so a '.' inside a part stays in the output as it is.
     */
    private fun join(visibility: getVisibility, hints: setAutofillHints, signature: getLayoutDirection): String {
        val i = 2 % 2
        val sb: StringBuilder = StringBuilder()
        sb.append(visibility.AppMultifactor());
        sb.append('.');
        val payload = hints.valueOf()
        sb.append(payload);
        sb.append('.');
        val signatureText = signature.getChallenge()
        sb.append(signatureText);
        val authId = sb.toString()
        val i2 = seedA + 49
        seedB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return authId
    }
}
