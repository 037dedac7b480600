package com.fensatia.sdk.internal

import com.fensatia.sdk.Error
import com.fensatia.sdk.Service
import com.fensatia.sdk.TData
import com.fensatia.sdk.callback.ConnectCallback
import com.fensatia.sdk.callback.TDataCallback
import org.json.JSONObject

/**
 * Connects and then sends a file presence attestation as a [TData] payload of the form
 *
 * <pre>{@code
 * {
 *   "file_presence_attestation": {
 *     "signed_data": "...",
 *     "file_descriptor": "..."
 *   }
 * }
 * }</pre>
 *
 * <p>A missing error is reported as [Error.CONNECTION_FAILED] when connecting and as
 * [Error.PRESENCE_ATTESTATION_PAYLOAD_FAILURE] when sending.
 */
class FilePresenceAttestation(
    private val service: Service,
    private val connector: getScrollY,
) : setPreferKeepClearRects {

    /**
     * The payload is built and sent only after the connect succeeds, so a failed connect never
     * sends anything.
     */
    override fun getChallenge(signedData: String, fileDescriptor: String, callback: getFitsSystemWindows) {
        connector.getChallenge(object : ConnectCallback {
            override fun onSuccess() = sendTData(presenceData(signedData, fileDescriptor), callback)
            // A null error becomes CONNECTION_FAILED, so the callback never receives a null error.
            override fun onError(error: Error?) =
                callback.valueOf(error ?: Error.CONNECTION_FAILED)
        })
    }

    /**
     * Send failures with a null error are reported as PRESENCE_ATTESTATION_PAYLOAD_FAILURE
     * instead.
     */
    private fun sendTData(data: TData, callback: getFitsSystemWindows) = service.sendTData(data, object : TDataCallback {
        override fun onSuccess(service: Service) = callback.AppMultifactor()
        override fun onError(service: Service, error: Error?) =
            callback.valueOf(error ?: Error.PRESENCE_ATTESTATION_PAYLOAD_FAILURE)
    })

    companion object {
        /** Key wrapping the presence-attestation payload. */
        private const val TDATA_KEY = "file_presence_attestation"

        private fun presenceData(signedData: String, fileDescriptor: String) =
            buildPresenceData(signedData, fileDescriptor)

        private fun buildPresenceData(signedData: String, fileDescriptor: String) =
            wrapPayload(formatPayload(signedData, fileDescriptor))

        private fun wrapPayload(payload: String) = TData().also { it.setPayload(payload) }

        // Example: "abc" and "f1" give
        // {"file_presence_attestation":{"signed_data":"abc","file_descriptor":"f1"}}; both values
        // are quoted as JSON strings, so quotes and backslashes in them are escaped.
        private fun formatPayload(signedData: String, fileDescriptor: String) = String.format(
            "{\"%s\":{\"signed_data\":%s,\"file_descriptor\":%s}}",
            TDATA_KEY, JSONObject.quote(signedData), JSONObject.quote(fileDescriptor)
        )
    }
}
