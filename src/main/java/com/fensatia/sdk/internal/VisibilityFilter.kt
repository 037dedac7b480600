package com.fensatia.sdk.internal

/**
 * The resolver lookup is keyed by the entry's valueOf() and getAuthId() pair.
 */
class VisibilityFilter(private val resolver: onTransitionsFinished) : onAnimationCancel {
    // True when nothing is stored for this entry yet or the stored value differs
    override fun getChallenge(visibility: onTransitionStart): Boolean = resolver.valueOf(visibility.valueOf(), visibility.getAuthId())?.let { it.values() != visibility.values() } ?: true
}
