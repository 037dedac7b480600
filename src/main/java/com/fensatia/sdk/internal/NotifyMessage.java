package com.fensatia.sdk.internal;

/**
 * A "notify" message: its type (empty when not sent) and text.
 */
public final class NotifyMessage {
    public java.lang.String notificationType;
    public java.lang.String text;
}
