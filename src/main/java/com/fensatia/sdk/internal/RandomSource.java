package com.fensatia.sdk.internal;

import java.security.SecureRandom;

/**
 * Holds a SecureRandom together with the EntropySource passed as d. It adds no behaviour of its
 * own.
 */
public final class RandomSource implements EntropySource {
    public EntropySource d;
    public SecureRandom random;

    public RandomSource(EntropySource d, SecureRandom secureRandom) {
        this.random = secureRandom;
        this.d = d;
    }
}
