package com.fensatia.sdk.internal;

/**
 * A "store_certificate_status" message: the store id and the alias stored.
 */
public final class getPushMessageService {
    public java.lang.String AppMultifactor;
    public java.lang.String getAuthId;
}
