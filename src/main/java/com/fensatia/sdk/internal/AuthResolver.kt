/*
 * Turns an offline auth and a chosen Button into a setViewTranslationCallback.Auth, using only the
 * button's label from the Button.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Button

/** Resolves the [setViewTranslationCallback.Auth] for an offline auth and the chosen [Button]. */
class getScrollBarDefaultDelayBeforeFade : getScrollBarSize {
    override fun valueOf(authId: setViewTranslationCallback.valueOf, button: Button): setViewTranslationCallback.Auth =
        resolve(authId, button.label)

    /**
     * Looks up among all Auth values by authId, then by label, and casts the getChallenge result
     * to Auth.
     */
    private fun resolve(authId: setViewTranslationCallback.valueOf, label: String) =
        setViewTranslationCallback.Auth.values().getAuthId(authId).valueOf(label).getChallenge()
            as setViewTranslationCallback.Auth
}
