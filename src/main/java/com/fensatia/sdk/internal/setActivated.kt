package com.fensatia.sdk.internal

import android.util.Log

/**
 * Decodes and returns an offline auth payload.
 *
 * @param push Offline auth payload.
 */
class setActivated(private val push: String?) : getPaddingRight {

    /**
     * The decoded payload.
     *
     * @return Returns the payload if valid, an empty string otherwise.
     */
    override fun getChallenge(): String = try {
        // A null payload is thrown so it takes the same path as a malformed one.
        val payload = push ?: throw IllegalArgumentException(LoggerHolder.join("Invalid offline Auth payload"))
        val decoded: String = setViewTranslationCallback.getTitle.getChallenge(android.util.Base64.decode(payload, 10)).values()
        decoded
    } catch (exception: Exception) {
        // Every failure ends here. The message is passed on and an empty string is returned
        // instead of throwing.
        LoggerHolder.log(Log.ERROR, "Offline auth payload malformed: ${exception.message}")
        ""
    }
}
