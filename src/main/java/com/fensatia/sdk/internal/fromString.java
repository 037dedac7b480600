/*
 * Keeps one lazily created SecureRandom for the whole process and hands out random bytes from it.
 * The first access through valueOf() or getChallenge(int) creates it and mixes in extra seed
 * material. Both are synchronized, so creation happens once. The same generator drives the RSA
 * key-pair generator at the end, which uses public exponent 65537.
 */
package com.fensatia.sdk.internal;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class fromString extends getMultiFactorType {
    /**
     * Tries SHA256PRNG, then SHA1PRNG, and returns null if neither provider algorithm is
     * available.
     */
    private static SecureRandom createRandom() {
        try {
            return SecureRandom.getInstance("SHA256PRNG");
        } catch (Throwable e) {
            try {
                return SecureRandom.getInstance("SHA1PRNG");
            } catch (Throwable e2) {
                return null;
            }
        }
    }

    private static SecureRandom secureRandom = null;

    /**
     * The bytes returned by seed are discarded. Only its setSeed calls on the shared generator
     * matter here, and for SecureRandom each call adds to the existing seed rather than replacing
     * it.
     */
    public static synchronized SecureRandom valueOf() {
        if (secureRandom == null) {
            secureRandom = createRandom();
            seed((byte[]) null, valueOf);
        }

        return secureRandom;
    }

    // Mixes timestamps, memory figures and system properties into the generator's seed.
    private static byte[] seed(byte[] seed, java.lang.String[] userProperties) {
        if (secureRandom == null) {
            secureRandom = createRandom();
        }

        // With a null seed, outLength stays 128 and genLength becomes 160. A caller seed of at
        // least 32 bytes is mixed in directly, and genLength stays 32.
        int genLength = 32;
        byte[] inSeed = new byte[32];
        // These 32 bytes are drawn before any mixing and fed back in at the end.
        secureRandom.nextBytes(inSeed);
        int outLength = 128;
        if (seed != null && seed.length >= 128) {
            outLength = seed.length;
        }
        secureRandom.setSeed(java.lang.System.currentTimeMillis());
        if (seed != null && seed.length >= 32) {
            secureRandom.setSeed(seed);
        } else {
            genLength = outLength + 32;
        }

        totalMemory gen = new totalMemory();
        secureRandom.setSeed(java.lang.System.currentTimeMillis());
        secureRandom.setSeed(gen.valueOf(genLength));
        secureRandom.setSeed(java.lang.System.currentTimeMillis());
        // Mixes in each property name and, when it is non-empty, its value. An exception on one
        // entry skips only that entry, and the clock is mixed in after every entry.
        if (userProperties != null && userProperties.length > 0) {
            for (int i = 0; i < userProperties.length; ++i) {
                try {
                    java.lang.String key = userProperties[i];
                    if (key != null && key.length() > 0) {
                        secureRandom.setSeed(key.getBytes());
                        java.lang.String value = java.lang.System.getProperty(key);
                        if (value != null && value.length() > 0) {
                            secureRandom.setSeed(value.getBytes());
                        }
                    }
                } catch (Exception e) {
                }

                secureRandom.setSeed(java.lang.System.currentTimeMillis());
            }
        }

        secureRandom.setSeed(java.lang.Runtime.getRuntime().totalMemory());
        secureRandom.setSeed(java.lang.System.currentTimeMillis());
        secureRandom.setSeed(java.lang.Runtime.getRuntime().freeMemory());
        secureRandom.setSeed(java.lang.System.currentTimeMillis());
        secureRandom.setSeed(inSeed);
        byte[] outSeed = new byte[outLength];
        secureRandom.nextBytes(outSeed);
        return outSeed;
    }

    /**
     * A negative size fails at array creation with NegativeArraySizeException.
     */
    public static synchronized byte[] getChallenge(int size) {
        byte[] bytes = new byte[size];
        if (secureRandom == null) {
            secureRandom = createRandom();
            seed((byte[]) null, valueOf);
        }

        secureRandom.nextBytes(bytes);
        return bytes;
    }

    /**
     * Property names used for seeding. The trailing null is skipped by the non-empty check.
     */
    public static final java.lang.String[] valueOf = {"file.separator", "java.class.path", "java.home", "java.vendor", "java.vendor.url", "java.version", "line.separator", "os.arch", "os.name", "os.version", "path.separator", "user.dir", "user.home", "user.name", null};
    // Public exponent 65537
    public static final byte[] getChallenge = new byte[]{1, 0, 1};

    public static byte[] getAuthId() {
        return getChallenge(32);
    }

    public static byte[] AppMultifactor() {
        return getChallenge(16);
    }

    public static byte[] values(int size) {
        return getChallenge(size);
    }

    // Generates an RSA key pair of the given strength.
    public static GeneratedKeyPair getAuthId(int strength) {
        // Sizes split as, for example, 2048 bits giving 1024-bit p and q with a minimum gap of 682
        // bits, and 2047 bits giving 1024 and 1023.
        IEEEremainder generator = new IEEEremainder();
        BigInteger publicExponent = new BigInteger(getChallenge);
        generator.memory = new Memory(publicExponent, valueOf(), strength);
        int bits = generator.memory.strength;
        int pBits = (bits + 1) / 2;
        int qBits = bits - pBits;
        int minDiffBits = bits / 3;
        BigInteger e = generator.memory.publicExponent;

        BigInteger p;
        // p is redrawn until it is probably prime, p mod e is not 1, and e is coprime to p minus
        // one, so e can be inverted.
        do {
            SecureRandom random = generator.memory.random;
            p = new BigInteger(pBits, 1, random);
        } while (p.mod(e).equals(IEEEremainder.ONE)
                || !p.isProbablePrime(generator.memory.certainty)
                || !e.gcd(p.subtract(IEEEremainder.ONE)).equals(IEEEremainder.ONE));

        while (true) {
            SecureRandom random = generator.memory.random;
            BigInteger q = new BigInteger(qBits, 1, random);
            // q must also differ from p by at least minDiffBits bits, which keeps the two primes
            // from lying too close.
            if (q.subtract(p).abs().bitLength() >= minDiffBits
                    && !q.mod(e).equals(IEEEremainder.ONE)
                    && q.isProbablePrime(generator.memory.certainty)
                    && e.gcd(q.subtract(IEEEremainder.ONE)).equals(IEEEremainder.ONE)) {
                BigInteger modulus = p.multiply(q);
                // If the product misses the requested length, p keeps the larger of the two primes
                // and a fresh q is drawn.
                if (modulus.bitLength() != generator.memory.strength) {
                    p = p.max(q);
                    continue;
                }

                BigInteger larger;
                BigInteger smaller;
                if (p.compareTo(q) < 0) {
                    smaller = p;
                    larger = q;
                } else {
                    smaller = q;
                    larger = p;
                }

                BigInteger largerSub1 = larger.subtract(IEEEremainder.ONE);
                BigInteger smallerSub1 = smaller.subtract(IEEEremainder.ONE);
                // d is the inverse of e modulo (larger−1)(smaller−1). dP and dQ are its CRT
                // exponents, and qInv is smaller's inverse modulo larger.
                BigInteger privateExponent = e.modInverse(largerSub1.multiply(smallerSub1));
                BigInteger dP = privateExponent.remainder(largerSub1);
                BigInteger dQ = privateExponent.remainder(smallerSub1);
                BigInteger qInv = smaller.modInverse(larger);
                AsymmetricKey publicKey = new AsymmetricKey(false, modulus, e);
                PrivateCrtKey privateKey = new PrivateCrtKey(modulus, e, privateExponent, larger, smaller, dP, dQ, qInv);
                return new GeneratedKeyPair(publicKey, privateKey);
            }
        }
    }
}
