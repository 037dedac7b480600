/*
 * Hashes a payload with the MessageDigest algorithm named by algorithm.valueOf() and returns the
 * digest encoded by getMaxLength.getAuthId.
 */
package com.fensatia.sdk.internal

import java.security.MessageDigest

class setSystemGestureExclusionRects : setWindowInsetsAnimationCallback {

    override fun getAuthId(algorithm: setPreferKeepClear, payload: ByteArray): String {
        val hash = MessageDigest.getInstance(algorithm.valueOf()).digest(payload)
        return getMaxLength.getAuthId(hash)
    }
}
