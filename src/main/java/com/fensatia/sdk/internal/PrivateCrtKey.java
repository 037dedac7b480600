package com.fensatia.sdk.internal;

import java.math.BigInteger;

/**
 * RSA private key in Chinese Remainder Theorem form. All fields are public and can be reassigned.
 */
public final class PrivateCrtKey extends AsymmetricKey {
    public PrivateCrtKey(BigInteger modulus, BigInteger privateExponent, BigInteger publicExponent,
            BigInteger p, BigInteger q, BigInteger dp, BigInteger dq, BigInteger qInv) {
        // The modulus and public exponent go to the superclass.
        super(true, modulus, publicExponent);
        this.privateExponent = privateExponent;
        this.p = p;
        this.q = q;
        this.dp = dp;
        this.dq = dq;
        this.qInv = qInv;
    }

    public BigInteger privateExponent;
    public BigInteger p;
    public BigInteger q;
    public BigInteger dp;
    public BigInteger dq;
    public BigInteger qInv;
}
