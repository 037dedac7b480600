package com.fensatia.sdk.internal

/**
 * The forward_sync handling of one kind of synced items (calls to action, user notifications):
 * its sync state (getAuthId), a forward_sync message to handle (getChallenge), and whether it
 * handles a kind (valueOf).
 */
interface setRight {
    fun getAuthId(): setZ

    fun getChallenge(challenge: getLayoutAnimation.getChallenge)

    fun valueOf(values1: getLayoutAnimation.values): Boolean
}
