/*
 * Signs a dot-joined string built from visibility and hints with the given Certificate, then
 * passes state, visibility, hints and the signature bytes to setAllowClickWhenDisabled for the
 * result.
 */
package com.fensatia.sdk.internal

import kotlin.text.Charsets

internal class setClickable : setWillNotDraw {

    override fun valueOf(state: setHasTransientState, id: Certificate, visibility: getVisibility, hints: setAutofillHints): getLayoutDirection {
        val versionedService = getAuthId(visibility = visibility, hints = hints)
        val plaintext = valueOf(id = id, state = state, s = versionedService)

        return setAllowClickWhenDisabled(state, visibility, hints, plaintext)
    }

    private fun getAuthId(visibility: getVisibility, hints: setAutofillHints): String {
        // Joins with a single dot, e.g. parts "a" and "b" give "a.b"; this exact text, as UTF-8
        // bytes, is what gets signed.
        return "${visibility.AppMultifactor()}.${hints.valueOf()}"
    }

    private fun valueOf(id: Certificate, state: setHasTransientState, s: String): ByteArray {
        // The when has one branch, RS256, which signs with a SHA-256 digest.
        return when (state) {
            setHasTransientState.RS256 -> {
                val keyPair = Sha256Digest()
                try {
                    id.sign(keyPair as Digest, s.toByteArray(Charsets.UTF_8))
                } catch (ex: Exception) {
                    // Any exception from signing is rethrown as setEnabled with its message, or
                    // with an empty one when the exception has none.
                    throw setEnabled(ex.message ?: "")
                }
            }
        }
    }
}
