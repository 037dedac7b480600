package com.fensatia.sdk.internal;

import java.math.BigInteger;

/**
 * RSA core operation, using the Chinese remainder theorem when the key holds CRT parameters.
 */
final class AuthCategoryCompanion
{

    boolean compressed;
    AsymmetricKey key;

    public final int getOutputLength()
    {
        int bitlen = key.modulus.bitLength();

        // (bitlen + 7) / 8 rounds up to whole bytes. A 2048-bit modulus gives 256, or 255 when
        // compressed.
        return compressed ? ((bitlen + 7) / 8) - 1
                : (bitlen + 7) / 8;

    }

    public final int getInputLength()
    {
        int bitlen = key.modulus.bitLength();

        // The mirror of getOutputLength. For 2048 bits, the input is 255 bytes uncompressed and
        // 256 compressed.
        return compressed ? (bitlen + 7) / 8
                : ((bitlen + 7) / 8) - 1;

    }

    public final BigInteger process(BigInteger input)
    {

        if (key instanceof PrivateCrtKey) {
            PrivateCrtKey privKey = (PrivateCrtKey) key;

            BigInteger p = privKey.p;

            BigInteger q = privKey.q;

            BigInteger dP = privKey.dp;

            BigInteger dQ = privKey.dq;

            BigInteger qInv = privKey.qInv;

            BigInteger mP, mQ, h, m;

            // mP = ((input mod p) ^ dP)) mod p

            mP = (input.remainder(p)).modPow(dP, p);

            // mQ = ((input mod q) ^ dQ)) mod q

            mQ = (input.remainder(q)).modPow(dQ, q);

            // h = (qInv * (mP - mQ)) mod p

            h = mP.subtract(mQ);

            // mP - mQ can be negative. mod, unlike remainder, always returns a value in [0, p),
            // which keeps h non-negative.
            h = h.multiply(qInv);

            h = h.mod(p);

            // m = h * q + mQ
            m = h.multiply(q);

            m = m.add(mQ);

            return m;

        } else {
            // Plain modular exponentiation with the key's exponent, used when no CRT parameters
            // are present.
            return input.modPow(key.exponent, key.modulus);

        }

    }
}
