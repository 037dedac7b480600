package com.fensatia.sdk.listener;

import com.fensatia.sdk.Service;

/**
 * Told when a service is registered or unregistered.
 */
public interface RegisterListener {

  void onRegister(Service service);

  void onUnregister(Service service);
}
