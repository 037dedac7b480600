/*
 * A single-slot holder: AppMultifactor overwrites the stored offline auth, and getAuthId returns
 * it.
 */
package com.fensatia.sdk.internal

/** Holds the most recently received [setViewTranslationCallback.valueOf]. */
data class OfflineAuthProtoCache(
    var offlineAuth: setViewTranslationCallback.valueOf? = null
) : getScrollBarFadeDuration {
    /**
     * Returns null until AppMultifactor first runs.
     */
    override fun getAuthId() = offlineAuth

    override fun AppMultifactor(offlineAuth: setViewTranslationCallback.valueOf) {
        this.offlineAuth = offlineAuth
    }
}
