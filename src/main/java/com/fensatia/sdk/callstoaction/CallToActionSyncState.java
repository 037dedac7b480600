package com.fensatia.sdk.callstoaction;

/**
 * Where the synchronisation of the calls to action stands.
 */
public enum CallToActionSyncState {
  SYNCING,
  SYNCED,
  ERROR
}
