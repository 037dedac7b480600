/*
 * Handles incoming push messages of the CONTEXT kind. valueOf accepts only that kind. getAuthId
 * turns the message's AppMultifactor bytes into a string key, which is used both to look up the
 * Service through rootView and to tag the context. It parses the getAuthId bytes as a
 * Messages.Message, maps that to a getMeasuredState, hands the result to the onConnected
 * collaborator, and reports the outcome through the holder's callback.
 */
package com.fensatia.sdk.internal

import android.util.Log

import com.fensatia.sdk.Error
import com.fensatia.sdk.Service
import com.fensatia.sdk.push.PushMessageType

internal class getLayerType internal constructor(private val rootView: getRootView, private val connected: onConnected) :
    getDrawableState {
    companion object {
        private var authCounter: Int = 1
        private var challengeCounter: Int = 0
    }


    /**
     * Returns true only for CONTEXT and false for every other value; the counter arithmetic
     * changes authCounter but never the result.
     */
    override fun valueOf(authId: setLayoutMode.getChallenge.getAuthId): Boolean {
        val unused: Int = 2 % 2
        return if (authId === setLayoutMode.getChallenge.getAuthId.CONTEXT) {
            val step: Int = challengeCounter + 47
            authCounter = step % 128
            step % 2
            true
        } else {
            val step: Int = challengeCounter + 97
            authCounter = step % 128
            step % 2
            false
        }
    }


    override fun getAuthId(
        message: setLayoutMode.getChallenge,
        resultHolder: getRightPaddingOffset
    ) {
        val unused: Int = 2 % 2
        // Any exception from key conversion, service lookup, parsing, mapping or the handoff is
        // logged and reported as MALFORMED_PAYLOAD instead. An exception thrown by the onSuccess
        // callback itself is also caught here, so onError can follow onSuccess.
        try {
            val serviceKey: String = UuidCodec.asString(message.AppMultifactor())
            val service: Service = rootView.getAuthId(serviceKey)
            val payload: Messages.Message = Messages.Message.parseFrom(message.getAuthId())
            val context: getMeasuredState = StateMapper.toMeasuredState(payload)
            // The context reaches connected before onSuccess fires, so a failure here means
            // success is never reported.
            connected.valueOf(context, serviceKey)
            resultHolder.AppMultifactor().onSuccess(setClipBounds(PushMessageType.CONTEXT, service))
        } catch (e: Exception) {
            LoggerHolder.log(Log.ERROR, e.message)
            resultHolder.AppMultifactor().onError(Error.MALFORMED_PAYLOAD)
            return
        }
        // challengeCounter is never assigned in this class, so step is 0 + 61 = 61, which is odd,
        // and the method returns normally.
        val step: Int = challengeCounter + 61
        authCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }
}
