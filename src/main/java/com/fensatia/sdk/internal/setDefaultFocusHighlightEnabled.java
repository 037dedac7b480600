package com.fensatia.sdk.internal;

/**
 * Sends a call to action's initiation to its service (setSaveFromParentEnabled); setFocusedByDefault
 * calls it once connected.
 */
public interface setDefaultFocusHighlightEnabled {
    void AppMultifactor(com.fensatia.sdk.callstoaction.CallToAction callToAction);
}
