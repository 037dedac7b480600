/*
 * Wraps and unwraps AES secret keys by handing raw key bytes and the algorithm name from
 * WrapParams to a KeyWrapEngine. The third engine argument is null in both directions.
 */
package com.fensatia.sdk.internal;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class KeyWrapper {
	private final WrapParams params;
	private final KeyWrapEngine engine;

	public KeyWrapper(final WrapParams params, final KeyWrapEngine engine) {
		this.params = params;
		this.engine = engine;
	}

	/**
	 * Exact, case-sensitive comparison; a null algorithm yields false.
	 */
	static boolean isA256GcmKw(final String algorithm) {
		return "A256GCMKW".equals(algorithm);
	}

	public byte[] wrap(final SecretKey key) throws WrapException {
		// getEncoded() returns null for keys without an encoded form, and the engine then receives
		// null.
		return engine.wrap(this.params.algorithm(), key.getEncoded(), null);
	}

	public SecretKey unwrap(final byte[] wKey) throws WrapException, UnwrapException, NoSuchPaddingException,
			InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalBlockSizeException,
			BadPaddingException, InvalidKeyException, InvalidParameterSpecException {
		final byte[] instance = engine.unwrap(params.algorithm(), wKey, null);
		// The bytes are labelled AES whatever algorithm wrapped them; SecretKeySpec throws
		// IllegalArgumentException if the engine returns null or an empty array.
		return new SecretKeySpec(instance, "AES");
	}

}
