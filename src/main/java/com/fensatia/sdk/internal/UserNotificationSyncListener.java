/*
 * Adapts a NotifyMessage to the public Notify interface by copying its type and text at
 * construction, so later changes to the message are not seen; toString renders both fields in
 * quotes.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.Notify;

final class UserNotificationSyncListener implements Notify {
    private java.lang.String type;
    private java.lang.String text;

    UserNotificationSyncListener(NotifyMessage notifyData) {
        this.type = notifyData.notificationType;
        this.text = notifyData.text;
    }

    @Override
    public final java.lang.String getType() {
        return this.type;
    }

    @Override
    public final java.lang.String getText() {
        return this.text;
    }

    @Override
    public final java.lang.String toString() {
        return "Notify{type='" + this.type + "', text='" + this.text + '\'' + '}';
    }
}
