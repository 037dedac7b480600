package com.fensatia.sdk.internal;

/**
 * A "generate_certificate" message: the create_csr id, the alias and the CSR.
 */
public final class CertificateRequest {
    public java.lang.String createCsrId;
    public java.lang.String alias;
    public java.lang.String csr;
}
