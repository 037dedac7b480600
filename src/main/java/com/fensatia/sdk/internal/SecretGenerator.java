package com.fensatia.sdk.internal;

/**
 * Makes a new secret on each call.
 */
public interface SecretGenerator {
    byte[] generate();
}
