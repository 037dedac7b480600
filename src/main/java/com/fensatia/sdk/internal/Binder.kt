package com.fensatia.sdk.internal

/**
 * Listens to incoming challenges and passes them on to the [Registrar]
 *
 */
internal class Binder(private val registrar: Registrar) : ChallengeListener {

    /**
     * Registers the incoming challenge
     * @param challenge the received challenge
     */
    override fun onChallenge(challenge: Challenge) {
        // Every challenge is forwarded as received, with no filtering here.
        registrar.register(challenge)
    }
}
