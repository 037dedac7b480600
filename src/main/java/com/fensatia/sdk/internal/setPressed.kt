/*
 * Checks an attestation request in a fixed order and returns the first error found, or null when
 * it passes. The checker must accept the service id, the byte representation must be non-empty,
 * and the trimmed descriptor must be at most 255 characters.
 */
package com.fensatia.sdk.internal

import com.fensatia.sdk.Error
import com.fensatia.sdk.Service
import com.fensatia.sdk.attestation.AttestationRequest

/**
 * Validates an attestation request for a service.
 */
internal class setPressed(
    private val service: Service,
    private val checker: getBackgroundTintBlendMode
): setLongClickable {

    override fun values(request: AttestationRequest): Error? {
        val fieldNotSet = Error.FIELD_NOT_SET.apply { setMessage("byteRepresentation is required") }
        val fieldTooLong = Error.FIELD_EXCEEDS_MAX_SIZE.apply { setMessage("descriptor must be less than 256 characters") }
        return when {
            isServiceUnregistered() -> Error.SERVICE_UNREGISTERED
            hasEmptyByteRepresentation(request) -> fieldNotSet
            isDescriptorTooLong(request) -> fieldTooLong
            else -> null
        }
    }

    private fun isDescriptorTooLong(request: AttestationRequest) =
        request.descriptor.trim().length > 255

    private fun hasEmptyByteRepresentation(request: AttestationRequest) =
        request.byteRepresentation.isEmpty()

    private fun isServiceUnregistered(): Boolean {
        val id = service.serviceId
        return !checker.values(id)
    }

    companion object getChallenge
}
