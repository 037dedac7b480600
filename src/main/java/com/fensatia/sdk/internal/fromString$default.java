/*
 * Runs the raw RSA operation on one block of bytes. The init method must come first: it stores the
 * key and random source, and the shared config gets the same key and direction flag. The block
 * method checks the input length and value against the key, then turns the bytes into an unsigned
 * integer. The exponentiation goes through config.getChallenge. For a CRT private key that carries
 * its public exponent, the input is blinded first. The result goes back to bytes through
 * config.values(result).
 */
package com.fensatia.sdk.internal;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class fromString$default implements getEnclosingClass {
    private static BigInteger ONE = BigInteger.valueOf(1L);

    private SecureRandom random;
    private AsymmetricKey key;
    /**
     * Gets the key and direction flag at init. Size queries, the core exponentiation and the
     * conversion back to bytes all go through it.
     */
    private BuildConfig config = new BuildConfig();

    @Override
    public final void AppMultifactor(boolean forEncryption, CipherParameters param) {
        // A RandomSource brings its own random generator. A bare key falls back to the
        // process-wide generator from fromString.valueOf().
        if (param instanceof RandomSource) {
            RandomSource with = (RandomSource) param;
            this.config.values = (AsymmetricKey) with.d;
            key = (AsymmetricKey) with.d;
            random = with.random;
        } else {
            key = (AsymmetricKey) param;
            this.config.values = (AsymmetricKey) param;
            random = fromString.valueOf();
        }

        // This flag decides whether an input one byte longer than config.values() is accepted
        // below.
        this.config.AppMultifactor = forEncryption;
    }

    @Override
    public final int getAuthId() {
        return this.config.values();
    }

    @Override
    public final int valueOf() {
        return this.config.AppMultifactor();
    }

    @Override
    public final byte[] getAuthId(byte[] in, int offset, int length) {
        if (key == null) {
            throw new IllegalStateException("RSA engine not initialised");
        } else {
            BuildConfig config = this.config;
            // For example, if config.values() returned 255, a 256-byte input passes only when the
            // flag is true, and 257 bytes are always rejected.
            if (length > config.values() + 1) {
                throw new ordinal("input too large for RSA cipher.");
            } else if (length == config.values() + 1 && !config.AppMultifactor) {
                throw new ordinal("input too large for RSA cipher.");
            } else {
                // Copies just the requested slice so that BigInteger reads exactly those bytes.
                if (offset != 0 || length != in.length) {
                    byte[] block = new byte[length];
                    java.lang.System.arraycopy(in, offset, block, 0, length);
                    in = block;
                }

                // Read as unsigned. It must stay below the key's modulus, or it is
                // rejected.
                BigInteger input = new BigInteger(1, in);
                if (input.compareTo(config.values.modulus) >= 0) {
                    throw new ordinal("input too large for RSA cipher.");
                } else {
                    BigInteger result;
                    AsymmetricKey privKey = key;
                    if (privKey instanceof PrivateCrtKey) {
                        PrivateCrtKey crtKey = (PrivateCrtKey) privKey;
                        BigInteger publicExponent = crtKey.publicExponent;
                        if (publicExponent != null) {
                            // Blind the input with a random factor before the private-key operation
                            BigInteger modulus = crtKey.modulus;
                            // The random factor r is drawn from the helper with bounds ONE and
                            // modulus minus one.
                            BigInteger blindingFactor = setGoogleCloudMessagingId.getChallenge(ONE, modulus.subtract(ONE), this.random);
                            // Computes r^e times input mod n. The private operation then yields r
                            // times input^d, and multiplying by r's inverse removes r; modInverse
                            // throws ArithmeticException if r shares a factor with n.
                            BigInteger blinded = blindingFactor.modPow(publicExponent, modulus).multiply(input).mod(modulus);
                            result = this.config.getChallenge(blinded).multiply(blindingFactor.modInverse(modulus)).mod(modulus);
                        } else {
                            // Without the public exponent no blinding factor can be built, so the
                            // input goes through unblinded.
                            result = this.config.getChallenge(input);
                        }
                    } else {
                        result = this.config.getChallenge(input);
                    }

                    return this.config.values(result);
                }
            }
        }
    }
}
