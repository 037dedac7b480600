package com.fensatia.sdk.push;

import com.fensatia.sdk.Error;

/**
 * Called when a push message has been handled.
 */
public interface PushMessageServiceCallback {

  void onSuccess(PushMessageServiceResult result);

  void onError(Error error);
}
