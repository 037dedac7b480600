/*
 * Signs and verifies with RSA PKCS #1 v1.5. valueOf sets the key and resets the digest,
 * getAuthId(data, length) feeds message bytes into it, and then getAuthId() signs or
 * AppMultifactor checks a signature. Both finish the digest to build the padded message, so the
 * order is valueOf, then the updates, then one sign or verify.
 */
package com.fensatia.sdk.internal;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * RSA PKCS #1 v1.5 signatures over a digest of the message (DigestInfo of MD5, SHA-1, SHA-256,
 * SHA-384 or SHA-512, told apart by the digest's size).
 */
final class RsaSignatureAlgorithm implements SignatureEngine {
    // DER prefix of DigestInfo { sha256, NULL } followed by the 32-byte hash.
    private static final byte[] SHA256_DIGEST_INFO = {0x30, 0x31, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01, 0x05, 0x00, 0x04, 0x20};
    private static final byte[] SHA384_DIGEST_INFO = {0x30, 0x41, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x02, 0x05, 0x00, 0x04, 0x30};
    private static final byte[] SHA512_DIGEST_INFO = {0x30, 0x51, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x03, 0x05, 0x00, 0x04, 0x40};
    private static final byte[] SHA1_DIGEST_INFO = {0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14};
    private static final byte[] MD5_DIGEST_INFO = {0x30, 0x20, 0x30, 0x0c, 0x06, 0x08, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x02, 0x05, 0x05, 0x00, 0x04, 0x10};

    private final Digest digest;
    private AsymmetricKey key;

    RsaSignatureAlgorithm(Digest digest) {
        this.digest = digest;
    }

    @Override
    public void valueOf(boolean forSigning, CipherParameters parameters) {
        // A RandomSource is unwrapped to its d field; anything else must itself be an
        // AsymmetricKey, or the cast throws ClassCastException. Signing and verifying both raise
        // to key.exponent, so the key given must suit the operation.
        key = parameters instanceof RandomSource ? (AsymmetricKey) ((RandomSource) parameters).d : (AsymmetricKey) parameters;
        // Resetting drops bytes from an unfinished earlier operation, so they are not hashed into
        // the next one.
        digest.reset();
    }

    @Override
    public void getAuthId(byte[] data, int length) {
        digest.update(data, 0, length);
    }

    @Override
    public byte[] getAuthId() throws getDeclaredField, ordinal {
        // Computes s = EM^e mod n and left-pads it to the modulus length, so a 2048-bit key always
        // gives 256 bytes.
        final BigInteger signature = new BigInteger(1, encodedMessage()).modPow(key.exponent, key.modulus);
        return unsigned(signature, modulusLength());
    }

    @Override
    public boolean AppMultifactor(byte[] expected) {
        final byte[] encoded = encodedMessage();
        // Raises the signature to the exponent and compares the result with a freshly built EM;
        // any byte difference fails.
        final BigInteger message = new BigInteger(1, expected).modPow(key.exponent, key.modulus);
        return Arrays.equals(unsigned(message, modulusLength()), encoded);
    }

    private int modulusLength() {
        // Rounds bits up to bytes: bitLength 2048 or 2047 gives 256, and bitLength 1025 gives 129.
        return (key.modulus.bitLength() + 7) / 8;
    }

    // EM = 00 01 FF..FF 00 DigestInfo, as long as the modulus.
    private byte[] encodedMessage() {
        final byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash);
        final int length = modulusLength();
        // The prefix is chosen by hash size: 16 for MD5, 20 for SHA-1, 48 for SHA-384 and 64 for
        // SHA-512; any other size gets the SHA-256 prefix.
        final byte[] prefix = hash.length == 16 ? MD5_DIGEST_INFO : hash.length == 20 ? SHA1_DIGEST_INFO
                : hash.length == 48 ? SHA384_DIGEST_INFO : hash.length == 64 ? SHA512_DIGEST_INFO : SHA256_DIGEST_INFO;
        final int infoLength = prefix.length + hash.length;
        // The 11 bytes are 00 01, at least eight FF bytes and the 00 separator. With SHA-256, 19 +
        // 32 = 51, so the modulus needs at least 62 bytes.
        if (infoLength + 11 > length) {
            throw new ordinal("key too small for the digest");
        }
        final byte[] encoded = new byte[length];
        // Byte 0 stays zero from allocation.
        encoded[1] = 1;
        // For a 256-byte modulus and SHA-256 (infoLength 51), FF fills indexes 2 to 203, index 204
        // stays 00, the prefix starts at 205 and the hash at 224.
        Arrays.fill(encoded, 2, length - infoLength - 1, (byte) 0xff);
        java.lang.System.arraycopy(prefix, 0, encoded, length - infoLength, prefix.length);
        java.lang.System.arraycopy(hash, 0, encoded, length - hash.length, hash.length);
        return encoded;
    }

    private static byte[] unsigned(BigInteger value, int length) {
        // toByteArray can be one byte longer than the modulus, because of a sign byte, or shorter.
        // Copying the low-order bytes right-aligned drops the sign byte and pads with leading
        // zeros.
        final byte[] bytes = value.toByteArray();
        final byte[] out = new byte[length];
        final int copy = Math.min(bytes.length, length);
        java.lang.System.arraycopy(bytes, bytes.length - copy, out, length - copy, copy);
        return out;
    }
}
