package com.fensatia.sdk.internal;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * What an RSA key pair is generated from: the public exponent, the random source, the modulus size
 * in bits, and the certainty the primes are tested to.
 */
public final class Memory {
    // Primes are probable with error below 2^-100.
    private static final int CERTAINTY = 100;

    public final BigInteger publicExponent;
    public final SecureRandom random;
    public final int strength;
    public final int certainty = CERTAINTY;

    public Memory(BigInteger publicExponent, SecureRandom random, int strength) {
        this.publicExponent = publicExponent;
        this.random = random;
        this.strength = strength;
    }
}
