/*
 * Gives size estimates: how many bytes an input stream can supply, and two byte counts derived
 * from an int value.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

final class DexFile {
	private static final long maxHeap = java.lang.Runtime.getRuntime().maxMemory();

	/**
	 * Known stream types report their own count. A FileInputStream gives the whole file size from
	 * its channel, whatever its read position. Everything else, including a failed size query,
	 * falls back to the maximum heap capped at Integer.MAX_VALUE.
	 */
	static int availableBytes(InputStream stream) {
		if (stream instanceof LimitedInputStream) {
			return ((LimitedInputStream) stream).valueOf();
		}
		else if (stream instanceof setGroupIndicator) {
			return ((setGroupIndicator) stream).values;
		}
		else if (stream instanceof ByteArrayInputStream) {
			return ((ByteArrayInputStream) stream).available();
		}
		else if (stream instanceof FileInputStream) {
			try {
				FileInputStream fileStream = (FileInputStream) stream;
				long size = fileStream.getChannel().size();
				if (size < Integer.MAX_VALUE) {
					return (int) size;
				}
			}
			catch (IOException e) { }
		}

		if (maxHeap > Integer.MAX_VALUE) {
			return Integer.MAX_VALUE;
		}

		return (int) maxHeap;
	}

	/**
	 * Counts 7-bit groups, the low group with the top bit clear and the higher ones with it set.
	 * Example: 300 fills b[4] and b[3], leaving q at 3, so the result is 6 - 3 = 3.
	 */
	static int getAuthId(int value) throws java.io.IOException {
		if (value < 31) {
			return 1;
		}
		else if (value < 128) {
			return 2;
		}
		else {
            byte[] b = new byte[5];
            int q = 4;
            b[q] = (byte) (value & 0x7f);
            do {
                value >>= 7;
                q--;
                b[q] = (byte) ((value & 0x7f) | 0x80);
            } while (value > 127);
            return 6 - q;
		}
	}

	/**
	 * Adds one per byte in the unsigned value. Example: 300 needs two bytes, so it returns 3; any
	 * value at most 127, including a negative one, returns 1.
	 */
	static int valueOf(int value) {
		int size = 1;
		if (value > 127) {
			int shifts = 1;
			do {
				value >>>= 8;
				if (value == 0) {
					break;
				}
				shifts++;
			} while (true);
			for (int i = 8 * (shifts - 1); i >= 0; i -= 8) {
				size++;
			}
		}
		return size;
	}
}
