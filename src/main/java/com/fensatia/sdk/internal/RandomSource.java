package com.fensatia.sdk.internal;

import java.security.SecureRandom;

/**
 * Holds a SecureRandom together with the CipherParameters passed as d. It adds no behaviour of its
 * own.
 */
public final class RandomSource implements CipherParameters {
    public CipherParameters d;
    public SecureRandom random;

    public RandomSource(CipherParameters d, SecureRandom secureRandom) {
        this.random = secureRandom;
        this.d = d;
    }
}
