package com.fensatia.sdk.internal;

/**
 * A "create_csr" message: the request id, the alias and subject of the key, and the key's attributes.
 */
public final class CreateCsrMessage {
    public java.lang.String createCsrId;
    public java.lang.String alias;
    public java.lang.String subject;
    public Attributes attributes;

    public static final class Attributes {
        public java.lang.String signatureAlgorithm;
        public java.lang.String algorithm;
        public int keySize;
    }
}
