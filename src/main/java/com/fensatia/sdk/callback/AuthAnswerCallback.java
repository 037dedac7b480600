package com.fensatia.sdk.callback;

import com.fensatia.sdk.Auth;
import com.fensatia.sdk.Error;
import com.fensatia.sdk.Service;

/**
 * Called when an auth answer has been sent.
 */
public interface AuthAnswerCallback {

  void onSuccess(Service service, Auth auth);

  void onError(Service service, Error error, Auth auth);
}
