package com.fensatia.sdk;

import java.security.cert.Certificate;
import java.util.List;

/**
 * The certificate a service issued to this device.
 */
public interface EmCert {

  String getEmCertId();

  List<Certificate> getCertificateChain();
}
