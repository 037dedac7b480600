/*
 * Handles AUTH push messages by decrypting the payload through SecureData, reporting success with
 * the auth id found for the message uuid, and then calling into the connection manager; a
 * SecureDataFailed is reported as MALFORMED_PAYLOAD instead.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Error
import com.fensatia.sdk.SecureData
import com.fensatia.sdk.SecureDataFailed
import com.fensatia.sdk.push.PushMessageType

class setRenderEffect(
    private val secureData: SecureData,
    private val serviceLocator: getRootView,
    private val connectionManager: getScrollY
) : setDrawingCacheBackgroundColor {

    override fun getAuthId(type: getLeftPaddingOffset) = type == getLeftPaddingOffset.AUTH

    override fun values(payload: getRightPaddingOffset) {
        // getValue throws if encrypted_payload is missing, and that happens outside the try, so
        // only a SecureDataFailed turns into an error callback.
        val encryptedPayload = payload.getChallenge().data.getValue("encrypted_payload") as String
        try {
            secureData.processPushAuth(encryptedPayload)
            sendAuthSuccess(payload)
            getScrollY.valueOf.AppMultifactor(connectionManager, null)
        } catch (e: SecureDataFailed) {
            payload.AppMultifactor().onError(Error.MALFORMED_PAYLOAD)
        }
    }

    private fun sendAuthSuccess(payload: getRightPaddingOffset) {
        val uuid = payload.getChallenge().data.getValue("uuid") as String
        val authId = serviceLocator.getAuthId(uuid)
        val authResult = setClipBounds(PushMessageType.AUTH, authId)
        payload.AppMultifactor().onSuccess(authResult)
    }

}
