package com.fensatia.sdk.internal;

import java.security.SecureRandom;

/**
 * Seed material for the shared random generator, from the platform's seed source.
 */
public final class totalMemory {

    public byte[] valueOf(int length) {
        return SecureRandom.getSeed(length);
    }
}
