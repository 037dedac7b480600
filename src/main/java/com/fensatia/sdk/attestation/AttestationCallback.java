package com.fensatia.sdk.attestation;

import com.fensatia.sdk.Error;
import com.fensatia.sdk.Service;

/**
 * Called when an attestation request completes.
 */
public interface AttestationCallback {

  void onSuccess(Service service);

  void onError(Service service, Error error);
}
