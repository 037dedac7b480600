/*
 * Handles a presence attestation request by validating it, signing its byte representation,
 * deriving a key from that signature and passing the key with the descriptor to the sender. A
 * failure at any of these steps reaches the caller's callback as an Error. The sender later
 * reports back through a nested adapter. Both success and error notifications go through the
 * dispatcher, and each error is logged first.
 */
package com.fensatia.sdk.internal

import android.util.Log
import com.fensatia.sdk.Error
import com.fensatia.sdk.Service
import com.fensatia.sdk.attestation.AttestationCallback
import com.fensatia.sdk.attestation.AttestationRequest
import com.fensatia.sdk.attestation.AttestationService

internal class PresenceAttestationService(
    private val service: Service,
    private val sender: setPreferKeepClearRects,
    private val validator: setLongClickable,
    private val dispatcher: setForegroundTintBlendMode,
    private val signer: setWindowInsetsAnimationCallback,
    private val hasher: KeyDeriver,
) : AttestationService {

    override fun presenceAttestationRequest(
        request: AttestationRequest,
        callback: AttestationCallback,
    ) {
        // A non-null result from the validator is the error to report, and the request then goes
        // no further, so nothing is signed or sent.
        val validation = validator.values(request)
        if (validation != null) {
            dispatchError(callback, validation)
            return
        }

        try {
            val signature = signer.getAuthId(setPreferKeepClear.SHA256, request.byteRepresentation)
            val hashed = hasher.deriveKey(
                setHasTransientState.RS256,
                setPreferKeepClear.SHA256,
                signature
            )

            sender.getChallenge(hashed, request.descriptor, PresenceCallbackAdapter(this, callback))
        } catch (e: Exception) {
            LoggerHolder.log(Log.ERROR, e.message)
            // The two specific exception types map to fixed errors. Any other exception is
            // reported as the general error, with the exception's message set on it before
            // dispatch.
            when (e) {
                is setFitsSystemWindows -> dispatchError(callback, Error.CERTIFICATE_UNAVAILABLE)
                is setEnabled -> dispatchError(callback, Error.PRESENCE_ATTESTATION_SIGNATURE_CREATION_FAILURE)
                else -> dispatchError(callback, Error.PRESENCE_ATTESTATION_GENERAL.apply { setMessage(e.message) })
            }
        }
    }

    private fun dispatchSuccess(callback: AttestationCallback) {
        dispatcher.AppMultifactor {
            callback.onSuccess(service)
        }
    }

    private fun dispatchError(callback: AttestationCallback, error: Error) {
        LoggerHolder.log(Log.ERROR, error.toString())
        dispatcher.AppMultifactor {
            callback.onError(service, error)
        }
    }

    /**
     * Routes the sender's success and error notifications back to the owning service's dispatch
     * methods, keeping the caller's original callback.
     */
    private class PresenceCallbackAdapter(
        private val rects: PresenceAttestationService,
        private val callback: AttestationCallback,
    ) : getFitsSystemWindows {

        override fun AppMultifactor() {
            rects.dispatchSuccess(callback)
        }

        override fun valueOf(error: Error) {
            rects.dispatchError(callback, error)
        }
    }
}
