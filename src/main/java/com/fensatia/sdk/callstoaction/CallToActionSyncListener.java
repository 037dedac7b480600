package com.fensatia.sdk.callstoaction;

import com.fensatia.sdk.Error;
import com.fensatia.sdk.Service;

import java.util.List;

/**
 * Told how the synchronisation of a service's calls to action goes.
 */
public interface CallToActionSyncListener {

  void onStart(Service service);

  void onComplete(Service service, List<CallToAction> callsToAction);

  void onUpdate(Service service, List<CallToAction> callsToAction, List<String> ids);

  void onError(Service service, Error error);
}
