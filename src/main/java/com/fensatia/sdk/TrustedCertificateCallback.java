package com.fensatia.sdk;

import java.security.cert.Certificate;
import java.util.Set;

/**
 * Receives the trusted certificates of a {@link CertificatePinner}.
 */
public interface TrustedCertificateCallback {

  void onComplete(Set<Certificate> certificates);
}
