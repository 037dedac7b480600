package com.fensatia.sdk.internal;

/**
 * Callback for the watchdog timer
 */
interface MultiFactorType {
    /**
     * Called when the watchdog times out
     */
    public void getAuthId();
}
