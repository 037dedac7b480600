package com.fensatia.sdk.internal;

/**
 * Whether a received config hash is to be acted on: VisibilityFilter when no hash is stored for its
 * service and kind or the stored one differs, getMinimumWidth when it is not empty and its
 * delegate agrees; setOnSystemUiVisibilityChangeListener asks it for the cert pins' hash.
 */
public interface setMinimumHeight {
    boolean getChallenge(ConfigHashInfo hash);
}
