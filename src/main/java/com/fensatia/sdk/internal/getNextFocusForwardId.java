/*
 * Supplies an AttestationService instance through its single method getAuthId.
 */
package com.fensatia.sdk.internal;

public interface getNextFocusForwardId {
	com.fensatia.sdk.attestation.AttestationService getAuthId();
}
