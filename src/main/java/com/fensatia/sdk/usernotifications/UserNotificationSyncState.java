package com.fensatia.sdk.usernotifications;

/**
 * Where the synchronisation of the user notifications stands.
 */
public enum UserNotificationSyncState {
  SYNCING,
  SYNCED,
  ERROR
}
