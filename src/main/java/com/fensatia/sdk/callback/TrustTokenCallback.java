/*
 * Receives either the service's trust token or the error, along with the service it came from.
 */
package com.fensatia.sdk.callback;

import com.fensatia.sdk.Error;
import com.fensatia.sdk.Service;
import com.fensatia.sdk.TrustToken;

/**
 * Receives a trust token.
 */
public interface TrustTokenCallback {

  void onSuccess(Service service, TrustToken trustToken);

  void onError(Service service, Error error);
}
