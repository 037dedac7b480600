package com.fensatia.sdk.internal;

/**
 * A stored certificate: the store id, the alias and, in a "store_certificate" message, the
 * certificate to store under it ("store_certificate_status" carries the id and alias back).
 */
public final class getPushMessageService {
    public java.lang.String AppMultifactor;
    public java.lang.String getAuthId;
    public java.lang.String values;
}
