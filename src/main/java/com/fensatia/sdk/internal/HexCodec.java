package com.fensatia.sdk.internal;

import java.io.IOException;
import java.io.OutputStream;

public final class HexCodec implements ByteCodec {

	/**
	 * ASCII '0' to '9' then 'a' to 'f', so encode writes lower-case hex.
	 */
	protected final byte[] hexDigits = {
			48, 49, 50, 51, 52, 53, 54, 55,
			56, 57, 97, 98, 99, 100, 101, 102
	};

	protected final byte[] decodeTable = new byte[128];

	public HexCodec() {
		for (int i = 0; i < hexDigits.length; i++) {
			decodeTable[hexDigits[i]] = (byte) i;
		}

		// Upper-case letters decode the same as lower-case. Other characters below 128 map to 0.
		decodeTable['A'] = decodeTable['a'];
		decodeTable['B'] = decodeTable['b'];
		decodeTable['C'] = decodeTable['c'];
		decodeTable['D'] = decodeTable['d'];
		decodeTable['E'] = decodeTable['e'];
		decodeTable['F'] = decodeTable['f'];
	}

	/**
	 * encode the input data producing a Hex output stream.
	 *
	 * @return the number of bytes produced.
	 */
	@Override
	public final int encode(
			final byte[] data,
			final int off,
			final OutputStream out) throws IOException {
		// off is the count of bytes taken from index 0, not a start offset. For example, {0x1f}
		// writes "1f" and returns 2.
		for (int i = 0; i < off; i++) {
			final int v = data[i] & 0xff;
			out.write(hexDigits[v >>> 4]);
			out.write(hexDigits[v & 0xf]);
		}

		return off * 2;
	}

	private static boolean isWhitespace(final char c) {
		return c == '\n' || c == '\r' || c == '\t' || c == ' ';
	}

	/**
	 * decode the Hex string data writing it to the given output stream,
	 * whitespace characters will be ignored.
	 *
	 * @return the number of bytes produced.
	 */
	@Override
	public final int decode(final String data, final OutputStream out) throws IOException {
		int length = 0;
		int end = data.length();
		// Trailing whitespace is trimmed first so that no digit pair starts on it.
		while (end > 0 && isWhitespace(data.charAt(end - 1))) {
			end--;
		}

		int i = 0;
		while (i < end) {
			while (i < end && isWhitespace(data.charAt(i))) {
				i++;
			}

			// A character at or above 128 is outside the table and throws.
			byte b1 = decodeTable[data.charAt(i++)];

			while (i < end && isWhitespace(data.charAt(i))) {
				i++;
			}

			byte b2 = decodeTable[data.charAt(i++)];

			// High nibble first: "a5" writes 0xa5.
			out.write((b1 << 4) | b2);

			length++;
		}

		return length;
	}
}
