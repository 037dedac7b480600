package com.fensatia.sdk.internal;

import java.math.BigInteger;

/**
 * RSA private key in Chinese Remainder Theorem form. All fields are public and can be reassigned.
 */
public final class PrivateCrtKey extends AsymmetricKey {
    public PrivateCrtKey(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent,
            BigInteger p, BigInteger q, BigInteger dp, BigInteger dq, BigInteger qInv) {
        // The modulus and private exponent go to the superclass, which signs and decrypts with them.
        super(true, modulus, privateExponent);
        this.publicExponent = publicExponent;
        this.p = p;
        this.q = q;
        this.dp = dp;
        this.dq = dq;
        this.qInv = qInv;
    }

    public BigInteger publicExponent;
    public BigInteger p;
    public BigInteger q;
    public BigInteger dp;
    public BigInteger dq;
    public BigInteger qInv;
}
