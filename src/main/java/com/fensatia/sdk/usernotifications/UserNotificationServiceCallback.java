package com.fensatia.sdk.usernotifications;

/**
 * Receives a service's {@link UserNotificationService}.
 */
public interface UserNotificationServiceCallback {
}
