package com.fensatia.sdk.internal

import com.fensatia.sdk.Error
import com.fensatia.sdk.push.PushMessageServiceCallback
import android.util.Base64
import com.google.protobuf.InvalidProtocolBufferException
import java.util.NoSuchElementException

/**
 * Parses incoming push messages and forwards the challenge to the first matching [getDrawableState].
 */
class ChallengePushHandler(private val states: List<getDrawableState>) : setDrawingCacheBackgroundColor {
    companion object {
        private var tickA = 1
        private var tickB = 0

        private fun reportMalformed(callback: PushMessageServiceCallback) {
            tickA = (tickB + 85) % 128
            callback.onError(Error.MALFORMED_PAYLOAD)
            tickA = (tickB + 15) % 128
        }
    }

    /**
     * Accepts only the FENSATIA value. Every other value returns false.
     */
    override fun getAuthId(offset: getLeftPaddingOffset): Boolean {
        if (offset == getLeftPaddingOffset.FENSATIA) {
            tickA = (tickB + 29) % 128
            return true
        }
        tickA = (tickB + 3) % 128
        return false
    }

    /**
     * Parses the "fensatia" payload of the push message into a challenge and hands it to the first
     * matching [getDrawableState]; a malformed payload is reported to the message's
     * [PushMessageServiceCallback].
     */
    override fun values(offset: getRightPaddingOffset) {
        tickB = (tickA + 41) % 128
        // The payload comes from the "fensatia" key of the message data. A missing key yields
        // null, which is reported as a malformed payload.
        val payload = offset.getChallenge().getData()["fensatia"] as String?
        val callback = offset.AppMultifactor()
        if (payload == null) {
            reportMalformed(callback)
            return
        }
        try {
            // Parsing happens inside the try block so that a bad payload ends up in the handlers
            // below instead of reaching any state.
            val challenge = setLayoutMode.getChallenge.AppMultifactor(Base64.decode(payload, 10))
            // Only the first state that accepts the challenge's key receives the challenge, and
            // later states are not consulted. If no state accepts it, NoSuchElementException ends
            // the search.
            val iterator = states.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    throw NoSuchElementException("Collection contains no element matching the predicate.")
                }
                val tick = tickA + 1
                tickB = tick % 128
                val state = iterator.next()
                if (tick % 2 == 0) {
                    if (!state.valueOf(challenge.valueOf())) {
                        continue
                    }
                } else {
                    state.valueOf(challenge.valueOf())
                    throw NullPointerException()
                }
                tickA = (tickB + 23) % 128
                val next = tickA + 29
                tickB = next % 128
                state.getAuthId(challenge, offset)
                if (next % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return
            }
        } catch (e: InvalidProtocolBufferException) {
            // Parse failures are reported once to this message's own callback as MALFORMED_PAYLOAD
            // instead of being thrown.
            reportMalformed(callback)
        } catch (e: IllegalArgumentException) {
            reportMalformed(callback)
        }
    }
}
