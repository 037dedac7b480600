/*
 * Dispatches a push message to the first handler whose getAuthId accepts the type resolved from
 * its data; list order picks the winner, and no match throws NoSuchElementException.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.push.PushMessage
import com.fensatia.sdk.push.PushMessageService
import com.fensatia.sdk.push.PushMessageServiceCallback

class getBottomPaddingOffset(private val resolver: PushPayloadClassifier,
                             private val handlers: List<setDrawingCacheBackgroundColor>) : PushMessageService {

    override fun handle(message: PushMessage, callback: PushMessageServiceCallback) {
        val type = resolver.resolve(message.data)
        handlers.first { handler -> handler.getAuthId(type) }.values(getRightPaddingOffset(message, callback))
    }
}
