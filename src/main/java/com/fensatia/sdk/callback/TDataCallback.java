package com.fensatia.sdk.callback;

import com.fensatia.sdk.Error;
import com.fensatia.sdk.Service;

/**
 * Called when transaction data has been sent.
 */
public interface TDataCallback {

  void onSuccess(Service service);

  void onError(Service service, Error error);
}
