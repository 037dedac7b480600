/*
 * Forwards update and reset to a platform MessageDigest; doFinal copies the finished hash into out
 * from index 0 and returns its length.
 */
package com.fensatia.sdk.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A Digest over the platform's MessageDigest of the given algorithm (MD5, SHA-1, SHA-384, SHA-512).
 */
public final class MessageDigestAdapter implements Digest {
    private final MessageDigest digest;

    public MessageDigestAdapter(java.lang.String algorithm) {
        try {
            this.digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name fails at construction as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void update(byte[] input, int inOffset, int length) {
        digest.update(input, inOffset, length);
    }

    @Override
    public int doFinal(byte[] out) {
        // digest() also resets the MessageDigest, so new input starts a fresh hash. out must hold
        // getDigestSize bytes or arraycopy throws.
        final byte[] hash = digest.digest();
        java.lang.System.arraycopy(hash, 0, out, 0, hash.length);
        return hash.length;
    }

    @Override
    public int getDigestSize() {
        return digest.getDigestLength();
    }

    @Override
    public void reset() {
        digest.reset();
    }
}
