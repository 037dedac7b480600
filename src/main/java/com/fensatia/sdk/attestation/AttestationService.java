package com.fensatia.sdk.attestation;

/**
 * Sends attestation requests to a service.
 */
public interface AttestationService {

  void presenceAttestationRequest(AttestationRequest request, AttestationCallback callback);
}
