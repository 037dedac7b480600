package com.fensatia.sdk.internal;

/**
 * A "store_certificate" message: the store id, the alias and the certificate to store under it.
 */
public final class StoreCertificateMessage {
    public java.lang.String storeCertificateId;
    public java.lang.String alias;
    public java.lang.String certificate;
}
