/*
 * Creates 256-bit AES keys and seals or opens byte arrays with GcmEngine in GCM mode, drawing all
 * randomness from the SecureRandom given to the constructor. getChallenge encrypts under a fresh
 * nonce and returns the nonce, ciphertext and tag together as a getCameraDistance. The static
 * AppMultifactor takes that object back, with the same key and associated data, and decrypts it.
 * getAuthId checks a key's algorithm and length.
 */
package com.fensatia.sdk.internal;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public final class setCameraDistance {
	private static int position = 1;
	private static int counter;
	private final SecureRandom secureRandom;

	public setCameraDistance(SecureRandom secureRandom) {
		this.secureRandom = secureRandom;
	}

	/**
	 * A key from here always passes getAuthId, since 256 bits encode to 32 bytes.
	 */
	public final SecretKey values() throws NoSuchAlgorithmException {
		int i = 2 % 2;
		int i2 = counter + 67;
		position = i2 % 128;
		int i3 = i2 % 2;
		KeyGenerator instance = KeyGenerator.getInstance("AES");
		instance.init(256, this.secureRandom);
		SecretKey generateKey = instance.generateKey();
		int i4 = position + 81;
		counter = i4 % 128;
		if (i4 % 2 != 0) {
			throw null;
		}
		return generateKey;
	}

	public static boolean getAuthId(SecretKey secretKey) {
		int i = 2 % 2;
		int i2 = position + 69;
		counter = i2 % 128;
		int i3 = i2 % 2;
		// The algorithm name test is case-sensitive, and the length test that follows makes 16- or
		// 24-byte AES keys return false.
		if (secretKey.getAlgorithm().equals("AES")) {
			int i4 = counter + 69;
			position = i4 % 128;
			int i5 = i4 % 2;
			if (secretKey.getEncoded().length == 32) {
				return true;
			}
		}
		return false;
	}

	public final getCameraDistance getChallenge(SecretKey secretKey, byte[] plaintext, byte[] associatedData) throws equals {
		int i = 2 % 2;
		// Each call uses a fresh 12-byte nonce; repeating one under the same key would break GCM
		// secrecy.
		byte[] nonce = new byte[12];
		this.secureRandom.nextBytes(nonce);
		GcmEngine cipher = new GcmEngine(new Button());
		cipher.AppMultifactor(true, new AeadParams(new log1p(secretKey.getEncoded()), nonce, associatedData));
		int length = plaintext.length;
		int outputSize;
		// The buffer needs room for the input, any buffered bytes and the tag: 100 plaintext
		// bytes, none buffered and a macSize of 16 give 116.
		if (cipher.forEncryption) {
			int i2 = counter + 69;
			position = i2 % 128;
			int size;
			int extra;
			if (i2 % 2 == 0) {
				size = length + cipher.bufferedCount;
				extra = cipher.macSize;
			} else {
				size = length + cipher.bufferedCount;
				extra = cipher.macSize;
			}
			outputSize = size + extra;
		} else {
			outputSize = length + cipher.bufferedCount - cipher.macSize;
			int i2 = position + 43;
			counter = i2 % 128;
			if (i2 % 2 != 0) {
				int i3 = 4 % 2;
			}
		}
		byte[] output = new byte[outputSize];
		int written = cipher.getAuthId(plaintext, 0, plaintext.length, output);
		// The output holds the ciphertext followed by a 16-byte tag
		int ciphertextLength = written + cipher.AppMultifactor(output, written) - 16;
		// With 116 bytes in total, the ciphertext is bytes 0 to 99 and the tag is bytes 100 to
		// 115.
		byte[] ciphertext = getPointerIcon.getChallenge(output, 0, ciphertextLength);
		byte[] tag = getPointerIcon.getChallenge(output, ciphertextLength, 16);
		return new getCameraDistance(nonce, ciphertext, tag);
	}

	public static byte[] AppMultifactor(SecretKey secretKey, getCameraDistance encrypted, byte[] associatedData)
			throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
			InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidParameterSpecException, equals {
		int i = 2 % 2;
		GcmEngine cipher = new GcmEngine(new Button());
		// false selects decryption; associatedData must equal what getChallenge was given, or the
		// GCM tag will not match.
		cipher.AppMultifactor(false, new AeadParams(new log1p(secretKey.getEncoded()), encrypted.AppMultifactor, associatedData));
		// Joins the two arrays held by encrypted into one input for the engine.
		byte[] input = getPointerIcon.getChallenge(encrypted.values, encrypted.getChallenge);
		int length = input.length;
		int outputSize;
		if (cipher.forEncryption) {
			int i2 = position + 73;
			counter = i2 % 128;
			outputSize = i2 % 2 != 0 ? (length - cipher.bufferedCount) / cipher.macSize
					: length + cipher.bufferedCount + cipher.macSize;
		} else {
			// The tag is not written to the output: 116 input bytes, none buffered and a macSize
			// of 16 give 100.
			outputSize = length + cipher.bufferedCount - cipher.macSize;
		}
		byte[] output = new byte[outputSize];
		cipher.AppMultifactor(output, cipher.getAuthId(input, 0, input.length, output));
		int i3 = position + 5;
		counter = i3 % 128;
		if (i3 % 2 != 0) {
			throw null;
		}
		return output;
	}
}
