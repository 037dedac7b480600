package com.fensatia.sdk.internal;

/**
 * A service's cert pins hash (setOnSystemUiVisibilityChangeListener): getChallenge whether the hash
 * a service gives is to be acted on, valueOf drops the stored one.
 */
public interface getWindowSystemUiVisibility {
    boolean getChallenge(java.lang.String serviceId, java.lang.String hash);

    void valueOf(java.lang.String serviceId);
}
