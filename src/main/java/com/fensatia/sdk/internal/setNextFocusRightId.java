package com.fensatia.sdk.internal;

/**
 * The offline PIN value stored for a service (table g, NotificationStore); the offline PIN prompt
 * takes its length from it.
 */
public final class setNextFocusRightId {
    private final java.lang.String value;

    public setNextFocusRightId(java.lang.String value) {
        this.value = value;
    }

    public final java.lang.String valueOf() {
        return value;
    }
}
