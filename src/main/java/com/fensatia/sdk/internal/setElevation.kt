package com.fensatia.sdk.internal

import com.fensatia.sdk.Error

/**
 * The listener of one kind's forward sync: the sync starts (getChallenge), a change arrives while
 * syncing (AppMultifactor), the sync ends with the current items (values), or it fails (valueOf).
 */
internal interface setElevation {
    fun valueOf(e: Error)

    fun getChallenge()

    fun values(authIds: List<getLayoutAnimation.getAuthId>)

    fun AppMultifactor(updatedSmartMessage: ChangeSet)
}
