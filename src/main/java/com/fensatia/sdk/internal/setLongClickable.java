/*
 * Declares a single method that takes an AttestationRequest and returns an Error.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.Error;
import com.fensatia.sdk.attestation.AttestationRequest;

public interface setLongClickable {
    public Error values(AttestationRequest request);
}
