package com.fensatia.sdk.internal

import android.util.Log
import com.fensatia.sdk.Error
import com.fensatia.sdk.Service
import com.fensatia.sdk.attestation.AttestationCallback
import com.fensatia.sdk.attestation.AttestationRequest
import com.fensatia.sdk.attestation.AttestationService

internal class PresenceAttestationService(
    private val service: Service,
    private val sender: PresenceSender,
    private val validator: RequestValidator,
    private val dispatcher: CallbackDispatcher,
    private val signer: Signer,
    private val hasher: Hasher,
) : AttestationService {

    override fun presenceAttestationRequest(
        request: AttestationRequest,
        callback: AttestationCallback,
    ) {
        // A failed validation is reported through the dispatcher like any other error, and nothing
        // is signed or sent.
        val validation = validator.validate(request)
        if (validation != null) {
            dispatchError(callback, validation)
            return
        }

        try {
            // The request bytes are signed first. The signature, not the request, is then hashed
            // and sent.
            val signature = signer.sign(HashAlgorithm.SHA256, request.byteRepresentation)
            val hashed = hasher.hash(
                SignatureAlgorithm.RS256,
                HashAlgorithm.SHA256,
                signature
            )

            // The adapter sends the sender's results through dispatchSuccess and dispatchError, so
            // every callback goes through the dispatcher.
            sender.sendPresence(hashed, request.descriptor, PresenceCallbackAdapter(this, callback))
        } catch (e: Exception) {
            Logger.log(Log.ERROR, e.message)
            // Only these two exception types get their own error codes. Anything else becomes the
            // general error carrying the exception message.
            when (e) {
                is CertificateUnavailableException -> dispatchError(callback, Error.CERTIFICATE_UNAVAILABLE)
                is SignatureCreationException -> dispatchError(callback, Error.PRESENCE_ATTESTATION_SIGNATURE_CREATION_FAILURE)
                else -> dispatchError(callback, Error.PRESENCE_ATTESTATION_GENERAL.apply { setMessage(e.message) })
            }
        }
    }

    private fun dispatchSuccess(callback: AttestationCallback) {
        dispatcher.dispatch {
            callback.onSuccess(service)
        }
    }

    private fun dispatchError(callback: AttestationCallback, error: Error) {
        Logger.log(Log.ERROR, error.toString())
        dispatcher.dispatch {
            callback.onError(service, error)
        }
    }

    private class PresenceCallbackAdapter(
        private val rects: PresenceAttestationService,
        private val callback: AttestationCallback,
    ) : PresenceCallback {

        override fun onSuccess() {
            rects.dispatchSuccess(callback)
        }

        override fun onError(error: Error) {
            rects.dispatchError(callback, error)
        }
    }
}
