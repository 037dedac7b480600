package com.fensatia.sdk.internal;

import java.security.cert.Certificate;
import java.util.Set;

/**
 * The certificates a service trusts, by pin set (getAnimation) or by stored certificate
 * (getSuggestedMinimumWidth); DelegatingCertificatePinner shows one as a CertificatePinner.
 */
public interface setMinimumWidth {
    boolean values(Certificate certificate);

    Set<Certificate> valueOf();

    void getChallenge(com.fensatia.sdk.TrustedCertificateCallback callback);
}
