/*
 * Derives a short value from two public keys by hashing their concatenation. The PinConstraints
 * helpers do the joining and the slicing.
 */
package com.fensatia.sdk.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil {

	/** Joins both inputs, hashes them with SHA-256 and returns the first 16 bytes of the digest. */
	public static byte[] derive(final byte[] senderPublicKey, final byte[] receiverPublicKey) {
		var saved = deriveInternal(senderPublicKey, receiverPublicKey);
		return saved;
	}

	private static byte[] deriveInternal(final byte[] senderPublicKey, final byte[] receiverPublicKey) {
		final byte[] concatenatedArray = PinConstraints.valueOf(senderPublicKey, receiverPublicKey);
		byte[] digest = null;
		try {
			digest = sha256(concatenatedArray);
		} catch (final NoSuchAlgorithmException e) {
			// SHA-256 must be supported by every Java platform, so the checked exception is
			// wrapped as unchecked to keep the public method free of it.
			throw new RuntimeException(e);
		}
		return PinConstraints.values(digest, 0, 16);
	}

	private static byte[] sha256(final byte[] input) throws NoSuchAlgorithmException {
		final MessageDigest mDigest = MessageDigest.getInstance("SHA-256");
		byte[] result = mDigest.digest(input);
		return result;
	}
}
