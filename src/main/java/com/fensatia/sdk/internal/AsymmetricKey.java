package com.fensatia.sdk.internal;

import java.math.BigInteger;

/**
 * An RSA key: the modulus and one exponent (public, or private when isPrivate).
 */
public class AsymmetricKey implements CipherParameters {
    private final boolean isPrivate;
    public BigInteger modulus;
    public BigInteger exponent;

    public AsymmetricKey(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        this.isPrivate = isPrivate;
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public final boolean isPrivate() {
        return isPrivate;
    }
}
