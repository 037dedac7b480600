package com.fensatia.sdk.internal

/**
 * The forward sync of one kind of items: whether it is syncing (valueOf), and a sync response to
 * apply (getAuthId).
 */
internal interface setTranslationY {
    fun valueOf(): Boolean

    fun getAuthId(change: getLayoutAnimation.AppMultifactor)
}
