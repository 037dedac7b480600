package com.fensatia.sdk.internal

/**
 * Provides [bytes] encoded as a string.
 *
 * @property state [setHasTransientState] given on creation.
 * @property visibility [getVisibility] given on creation.
 * @property hints [setAutofillHints] given on creation.
 * @param bytes The content that is encoded.
 */
class setAllowClickWhenDisabled(
    private val state: setHasTransientState,
    private val visibility: getVisibility,
    private val hints: setAutofillHints,
    private val bytes: ByteArray
) : getLayoutDirection {

    override fun getChallenge(): String {
        // The string is recomputed from bytes on every call and not cached.
        return android.util.Base64.encodeToString(bytes, 11)
    }
}
