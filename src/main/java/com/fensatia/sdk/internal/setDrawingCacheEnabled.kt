/*
 * Handles FORWARD_SYNC messages: valueOf accepts only that kind, and getAuthId turns the message's
 * id into a string, resolves a service from it, maps the message to a push type, reports success
 * with both, then notifies the event source.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Error

internal class setDrawingCacheEnabled(
    private val serviceResolver: getRootView,
    private val eventSource: getScrollY,
    private val pushTypeMapper: getDrawingCache,
) : getDrawableState {
    override fun valueOf(id: setLayoutMode.getChallenge.getAuthId) = id == setLayoutMode.getChallenge.getAuthId.FORWARD_SYNC

    override fun getAuthId(message: setLayoutMode.getChallenge, offset: getRightPaddingOffset) {
        val ecliskPlainToken = UuidCodec.asString(message.AppMultifactor())
        val service = serviceResolver.getAuthId(ecliskPlainToken)

        try {
            val type = pushTypeMapper.getAuthId(message)
            offset.AppMultifactor().onSuccess(
                setClipBounds(type = type, service = service),
            )
            getScrollY.valueOf.AppMultifactor(eventSource, null)
        } catch (ex: getTopPaddingOffset) {
            offset.AppMultifactor().onError(Error.MALFORMED_PAYLOAD)
            return
        }
    }
}
