package com.fensatia.sdk.callback;

import com.fensatia.sdk.Error;

/**
 * Called when a connect completes.
 */
public interface ConnectCallback {

  void onSuccess();

  void onError(Error error);
}
