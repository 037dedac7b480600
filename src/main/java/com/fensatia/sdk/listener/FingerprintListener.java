package com.fensatia.sdk.listener;

import com.fensatia.sdk.callback.FingerprintCallback;

import java.security.Signature;

/**
 * Asked to authenticate the user with a fingerprint.
 */
public interface FingerprintListener {

  void authenticate(Reason reason, Signature signature, FingerprintCallback callback);

  void authenticateWithMessage(String message, Signature signature, FingerprintCallback callback);

  /**
   * Why the fingerprint is asked for.
   */
  enum Reason {
    AUTH
  }
}
