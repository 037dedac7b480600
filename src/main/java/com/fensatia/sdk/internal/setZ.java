package com.fensatia.sdk.internal;

/**
 * The sync state of a forward_sync kind (calls to action, user notifications), as the sync
 * handlers keep it and the public CallToActionSyncState/UserNotificationSyncState report it.
 */
public enum setZ {
    SYNCING,
    SYNCED,
    ERROR
}
