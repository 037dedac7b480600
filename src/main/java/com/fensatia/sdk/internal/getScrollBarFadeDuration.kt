package com.fensatia.sdk.internal

/**
 * Holds the offline auth received last: an answer to it is built from the one held.
 */
interface getScrollBarFadeDuration {
    /** The offline auth held, or null before one is received. */
    fun getAuthId(): setViewTranslationCallback.valueOf?

    /** Holds the offline auth received. */
    fun AppMultifactor(offlineAuth: setViewTranslationCallback.valueOf)
}
