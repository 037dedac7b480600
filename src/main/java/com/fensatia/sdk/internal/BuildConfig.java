package com.fensatia.sdk.internal;

import java.math.BigInteger;

final class BuildConfig {
    // true when the key is public
    boolean AppMultifactor;
    // the RSA key
    AsymmetricKey values;

    // input block size
    public final int values() {
        int bitSize = values.modulus.bitLength();
        return (AppMultifactor) ? ((bitSize + 7) / 8) - 1 : (bitSize + 7) / 8;
    }

    // output block size
    public final int AppMultifactor() {
        int bitSize = values.modulus.bitLength();

        return (AppMultifactor) ? (bitSize + 7) / 8 : ((bitSize + 7) / 8) - 1;
    }

    public final byte[] values(BigInteger integer) {


        byte[] temp = integer.toByteArray();
        if (AppMultifactor) {
            if (temp[0] == 0 && temp.length > AppMultifactor()) {
                byte[] twos = new byte[temp.length - 1];
                java.lang.System.arraycopy(temp, 1, twos, 0, twos.length);
                return twos;
            } else if (temp.length < AppMultifactor()) {
                byte[] twos = new byte[AppMultifactor()];
                java.lang.System.arraycopy(temp, 0, twos, twos.length - temp.length, temp.length);
                return twos;
            }
        } else if (temp[0] == 0) {
            byte[] twos = new byte[temp.length - 1];
            java.lang.System.arraycopy(temp, 1, twos, 0, twos.length);
            return twos;
        }
        return temp;

    }


    public final BigInteger getChallenge(BigInteger cipher) {
        if (values instanceof PrivateCrtKey) {
            // CRT form of the private key
            PrivateCrtKey runtimeEm = (PrivateCrtKey) values;
            BigInteger temp;
            BigInteger p = runtimeEm.p;

            BigInteger q = runtimeEm.q;

            BigInteger dP = runtimeEm.dp;

            BigInteger dQ = runtimeEm.dq;

            BigInteger qInv = runtimeEm.qInv;


            temp = cipher.remainder(p).modPow(dP, p);


            cipher = cipher.remainder(q).modPow(dQ, q);

            temp = temp.subtract(cipher).multiply(qInv);

            temp = temp.mod(p);

            return temp.multiply(q).add(cipher);
        }

        return cipher.modPow(values.exponent, values.modulus);
    }
}
