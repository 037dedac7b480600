/*
 * Builds a setViewTranslationCallback.Auth from a cache entry and a Button, describing the
 * button's pin requirement, role, label and optional pin.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Button

class setScrollbarFadingEnabled : getScrollBarSize {

    override fun valueOf(entry: setViewTranslationCallback.valueOf, button: Button): setViewTranslationCallback.Auth {
        val pinKind = setViewTranslationCallback.getChallenge.getAuthId.values()
            .valueOf(button.isPinRequired)
            .getChallenge()
        val descriptor = setViewTranslationCallback.getChallenge.getChallenge()
            .valueOf(pinKind)
            .getAuthId(button.role)
            .getChallenge(button.label)
            .apply { button.pin?.let { valueOf(it) } }

        return setViewTranslationCallback.Auth.values().getAuthId(entry).AppMultifactor(descriptor).getChallenge()
    }
}
