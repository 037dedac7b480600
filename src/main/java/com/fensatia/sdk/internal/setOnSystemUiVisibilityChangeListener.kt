/*
 * Adapts scope-based calls to the challenge and hovered handlers, and both calls use the CERT_PINS
 * config type.
 */
package com.fensatia.sdk.internal

internal class setOnSystemUiVisibilityChangeListener(
    private val challengeHandler: setMinimumHeight,
    private val hoveredHandler: setHovered
) : getWindowSystemUiVisibility {

    override fun getChallenge(scopeId: String, body: String?): Boolean {
        // An empty scope id returns false without reaching the challenge handler.
        if (scopeId.isEmpty()) {
            return false
        }

        // A null body is passed on as an empty string.
        val visibility: ConfigHashInfo = ConfigHashImpl(scopeId, setScrollX.CERT_PINS, body ?: "")
        return challengeHandler.getChallenge(visibility)
    }

    override fun valueOf(scopeId: String) {
        hoveredHandler.getChallenge(scopeId, setScrollX.CERT_PINS)
    }
}
