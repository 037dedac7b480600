package com.fensatia.sdk.internal;

/**
 * Secrets of 32 bytes from the SDK's seeded random generator.
 */
public final class RandomSecretGenerator implements SecretGenerator {

    @Override
    public byte[] generate() {
        return fromString.getAuthId();
    }
}
