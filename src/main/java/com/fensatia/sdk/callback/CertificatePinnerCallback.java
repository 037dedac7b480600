/*
 * Receives the outcome of a certificate pinner request; each method names the service the result
 * belongs to.
 */
package com.fensatia.sdk.callback;

import com.fensatia.sdk.CertificatePinner;
import com.fensatia.sdk.Error;
import com.fensatia.sdk.Service;

/**
 * Receives a service's certificate pinner.
 */
public interface CertificatePinnerCallback {

  void onSuccess(Service service, CertificatePinner certificatePinner);

  void onError(Service service, Error error);
}
