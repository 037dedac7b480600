/*
 * Implements setRight over a StateHolder and a setLeft, forwarding challenges to setLeft; valueOf
 * is true only for the one challenge type given at construction.
 */
package com.fensatia.sdk.internal

internal class setY(
    private val source: StateHolder,
    private val left: setLeft,
    private val challengeType: getLayoutAnimation.values
) : setRight {

    override fun getAuthId(): setZ {
        return source.state
    }

    override fun getChallenge(challenge: getLayoutAnimation.getChallenge) {
        left.getChallenge(challenge)
    }

    override fun valueOf(values1: getLayoutAnimation.values): Boolean {
        return challengeType == values1
    }
}
