/*
 * Certificate trust queries for one service, answered directly or through a
 * TrustedCertificateCallback.
 */
package com.fensatia.sdk;

import java.security.cert.Certificate;
import java.util.Set;

/**
 * Tells which certificates a service trusts.
 */
public interface CertificatePinner {

  boolean isTrustedCertificate(Certificate certificate);

  Set<Certificate> getTrustedCertificates();

  void getTrustedCertificates(TrustedCertificateCallback callback);
}
