package com.fensatia.sdk.callstoaction;

import com.fensatia.sdk.Error;
import com.fensatia.sdk.Service;

/**
 * Called when a call to action has been initiated.
 */
public interface InitiateCallToActionCallback {

  void onSuccess(Service service, CallToAction callToAction);

  void onError(Service service, Error error, CallToAction callToAction);
}
