package com.fensatia.sdk.callback;

import java.security.Signature;

/**
 * Receives the outcome of a fingerprint prompt.
 */
public interface FingerprintCallback {

  void onSuccess(Signature signature);

  void onFallbackSuccess();

  void onFailure();

  void onCancelled();
}
