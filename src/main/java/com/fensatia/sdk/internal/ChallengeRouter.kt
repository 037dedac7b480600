package com.fensatia.sdk.internal

class setY(
    private val source: getTranslationX,
    private val left: setLeft,
    private val challengeType: getLayoutAnimation.values
) : setRight {

    override fun getAuthId(): setZ {
        return source.values()
    }

    /**
     * Passed to left unchanged.
     */
    override fun getChallenge(challenge: getLayoutAnimation.getChallenge) {
        left.getChallenge(challenge)
    }

    /**
     * Only the single type given at construction matches.
     */
    override fun valueOf(values1: getLayoutAnimation.values): Boolean {
        return challengeType == values1
    }
}
