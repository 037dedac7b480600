/*
 * Static helpers for byte and char arrays: a null-tolerant copy, a hash, element-by-element
 * equality, and a comparison that always visits every byte.
 */
package com.fensatia.sdk.internal;

public final class ArrayHelper {

	/**
	 * Returns a separate array with the same contents, or null for null input, so the caller can
	 * change the copy without touching the source.
	 */
	public static byte[] AppMultifactor(byte[] input) {
		if (input == null) {
			return null;
		}
		byte[] output = new byte[input.length];
		java.lang.System.arraycopy(input, 0, output, 0, input.length);
		return output;
	}

	public static int getAuthId(byte[] input) {
		if (input == null) {
			return 0;
		}
		// The seed is length plus one, so null gives 0 and an empty array gives 1. Bytes are
		// folded from last to first: multiply by 257, then XOR the sign-extended byte. For {1}:
		// 2*257=514, and 514^1=515.
		int result = input.length + 1;
		for (int i = input.length; --i >= 0;) {
			result *= 257;
			result ^= input[i];
		}
		return result;
	}

	/**
	 * The same reference, including both null, counts as equal. Otherwise both must be non-null
	 * and the same length, and the loop returns at the first differing element.
	 */
	public static boolean getAuthId(byte[] a, byte[] b) {
		if (a == b) {
			return true;
		}
		if ((a == null) || (b == null)) {
			return false;
		}
		if (a.length != b.length) {
			return false;
		}
		for (int i = 0; i != a.length; i++) {
			if (a[i] != b[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Char counterpart of the byte comparison above, with the same null and length rules.
	 */
	public static boolean getAuthId(char[] a, char[] b) {
		if (a == b) {
			return true;
		}
		if ((a == null) || (b == null)) {
			return false;
		}
		if (a.length != b.length) {
			return false;
		}
		for (int i = 0; i != a.length; i++) {
			if (a[i] != b[i]) {
				return false;
			}
		}
		return true;
	}

	// Compares in constant time.
	public static boolean getChallenge(byte[] a, byte[] b) {
		if (a == b) {
			return true;
		}
		if (a == null) {
			return false;
		}
		if (a.length != b.length) {
			return false;
		}
		// Every XOR difference is ORed into one accumulator, so the loop never stops early and
		// only the final value decides the result.
		int nonEqual = 0;
		for (int i = 0; i != a.length; i++) {
			nonEqual |= (a[i] ^ b[i]);
		}
		return nonEqual == 0;
	}
}
