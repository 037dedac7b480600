/*
 * Looks up the payload's entries for this label through the animator and converts each one with
 * transitionAlpha. It returns true once one value is no greater than captureHint.getAuthId().
 */
package com.fensatia.sdk.internal

/**
 * Checks whether any entry for a [getLayoutAnimation.values] meets the capture hint threshold.
 */
internal class setPivotY(
    private val animator: getStateListAnimator,
    private val transitionAlpha: setTransitionAlpha,
    private val captureHint: getScrollCaptureHint,
    private val label: String
) : getPivotY {

    override fun valueOf(payload: getLayoutAnimation.values): Boolean {
        // An empty entry list yields false.
        return animator.values(payload, label).any { valueOf(transitionAlpha.values(payload, it)) }
    }

    private fun valueOf(alpha: getTransitionAlpha): Boolean {
        return captureHint.getAuthId() >= alpha.values()
    }
}
