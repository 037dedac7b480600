package com.fensatia.sdk.attestation;

/**
 * Request object representing an attestation request.
 */
public class AttestationRequest {

    /**
     * Stored without copying, and getByteRepresentation hands back the same array. Changes the
     * caller makes to it show up here.
     */
    private final byte[] bytes;
    private final String descriptor;

    public AttestationRequest(final byte[] bytes, String descriptor) {
        this.bytes = bytes;
        this.descriptor = descriptor;
    }

    public byte[] getByteRepresentation() {
        return bytes;
    }

    /**
     * Gets the descriptor of the attestation request.
     *
     * @return The descriptor of the attestation request.
     */
    public String getDescriptor() {
        return descriptor;
    }
}
