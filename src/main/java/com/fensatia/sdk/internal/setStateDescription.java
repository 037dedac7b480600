package com.fensatia.sdk.internal;

import com.fensatia.sdk.smartmessage.SmartMessageStatus;

/**
 * Read status of smart messages, one per kind, message and second key (table a,
 * getContentDescription).
 */
public interface setStateDescription {
    /** Stores the status, replacing any status stored for the same message. */
    void values(SmartMessageStatus status, getAccessibilityNodeProvider provider, java.lang.String first, java.lang.String second);

    /** The stored status, or null. */
    SmartMessageStatus AppMultifactor(getAccessibilityNodeProvider provider, java.lang.String first, java.lang.String second);

    /** Updates a stored status; null when none is stored. */
    SmartMessageStatus getAuthId(SmartMessageStatus status, getAccessibilityNodeProvider provider, java.lang.String first, java.lang.String second);

    void getChallenge(getAccessibilityNodeProvider provider, java.lang.String first, java.lang.String second);
}
