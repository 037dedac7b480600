package com.fensatia.sdk.internal;

/**
 * A "cert_pins" request: the ids of the pinned certificates the device holds.
 */
public final class CertPinsRequest {
    public java.lang.String[] certificateIds;
}
