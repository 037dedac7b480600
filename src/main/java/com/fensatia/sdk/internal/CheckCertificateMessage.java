package com.fensatia.sdk.internal;

/**
 * A "check_certificate" message: the check id, the hash to sign and the aliases to sign it with.
 */
public final class CheckCertificateMessage {
    public java.lang.String checkCertificateId;
    public java.lang.String hash;
    public java.lang.String[] aliases;
}
