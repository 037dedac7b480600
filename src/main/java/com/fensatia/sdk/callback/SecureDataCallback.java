/*
 * Callback interface with two methods, each given the Service: one receives its SecureData, the
 * other an Error.
 */
package com.fensatia.sdk.callback;

import com.fensatia.sdk.Error;
import com.fensatia.sdk.SecureData;
import com.fensatia.sdk.Service;

/**
 * Receives a service's secure data.
 */
public interface SecureDataCallback {

  /**
   * Receives the SecureData for the service.
   */
  void onSuccess(Service service, SecureData secureData);

  /**
   * Receives the Error for the service in place of SecureData.
   */
  void onError(Service service, Error error);
}
