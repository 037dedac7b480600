package com.fensatia.sdk.internal;

/**
 * The kind of smart message whose read status is stored (column c of table a); valueOf() is the
 * number stored for the kind.
 */
public enum getAccessibilityNodeProvider {
    CALL_TO_ACTION(0),
    USER_NOTIFICATION(1);

    private final int value;

    getAccessibilityNodeProvider(int value) {
        this.value = value;
    }

    public final int valueOf() {
        return value;
    }
}
