package com.fensatia.sdk.callback;

import com.fensatia.sdk.Error;
import com.fensatia.sdk.Service;

/**
 * Called when a ping completes.
 */
public interface PingCallback {

  void onSuccess(Service service);

  void onError(Service service, Error error);
}
