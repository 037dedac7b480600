/*
 * Pairs a push message with the callback to notify; getChallenge returns the message and
 * AppMultifactor the callback.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.push.PushMessage
import com.fensatia.sdk.push.PushMessageServiceCallback

data class getRightPaddingOffset(val message: PushMessage, val callback: PushMessageServiceCallback) {
    fun getChallenge(): PushMessage = message

    fun AppMultifactor(): PushMessageServiceCallback = callback
}
