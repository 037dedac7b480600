/*
 * Declares four callbacks, each taking a node provider and two strings. Three of them return a
 * SmartMessageStatus, two of those three also receive an incoming status, and one returns nothing.
 */
package com.fensatia.sdk.internal;

public interface getAccessibilityDelegate {
    com.fensatia.sdk.smartmessage.SmartMessageStatus valueOf(getAccessibilityNodeProvider nodeProvider, java.lang.String first, java.lang.String second);

    void AppMultifactor(getAccessibilityNodeProvider nodeProvider, java.lang.String first, java.lang.String second);

    com.fensatia.sdk.smartmessage.SmartMessageStatus getChallenge(com.fensatia.sdk.smartmessage.SmartMessageStatus smartMessageStatus, getAccessibilityNodeProvider nodeProvider, java.lang.String first, java.lang.String second);

    com.fensatia.sdk.smartmessage.SmartMessageStatus AppMultifactor(com.fensatia.sdk.smartmessage.SmartMessageStatus smartMessageStatus, getAccessibilityNodeProvider nodeProvider, java.lang.String first, java.lang.String second);
}
