/*
 * Combines the cached auth entry from provider with the Auth's selected button to build a
 * setViewTranslationCallback.Auth.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Auth

internal class setScrollBarFadeDuration(
        private val provider: getScrollBarFadeDuration,
        private val builderFactory: setHorizontalScrollBarEnabled
) {

    fun AppMultifactor(auth: Auth): setViewTranslationCallback.Auth {
        // A null cache entry throws here, before any builder is chosen.
        val authEntry = provider.getAuthId() ?: throw setVerticalScrollBarEnabled("Offline Auth cache not initialised")

        val builder = setHorizontalScrollBarEnabled.getChallenge(CertificatePinnerCallback(authEntry.valueOf()))
        val button = auth.selectedButton

        return builder.valueOf(authEntry, button)
    }
}
