/*
 * Reports whether user notifications are enabled, either directly or through a Listener given
 * enabled and available flags.
 */
package com.fensatia.sdk.internal;

public interface UserNotificationService {
    boolean isEnabled();

    void requestStatus(Listener listener);

    public interface Listener {
        void onStatus(boolean enabled, boolean available);
    }
}
