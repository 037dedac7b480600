package com.fensatia.sdk;

/**
 * Locks and unlocks data for a service.
 */
public interface SecureData {

  String lock(String dataToLock);

  String unlock(String jweString) throws SecureDataFailed;

  void processPushAuth(String pushAuthPayload) throws SecureDataFailed;

  void processOfflineAuth(String offlineAuthPayload) throws SecureDataFailed;
}
