/*
 * c_ takes a notification from values(), passes it getId, then hands it back through
 * values(notification).
 */
package com.fensatia.sdk.internal;

abstract class PushConfig extends UserNotification {

    abstract UserNotification values();

    @Override
    final void c_() {
        UserNotification notification = values();
        notification.values(getId);
        values(notification);
    }
}
