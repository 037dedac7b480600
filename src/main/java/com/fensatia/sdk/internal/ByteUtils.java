/*
 * Static byte-array helpers: split cuts data into chunks of at most 256 bytes using copyOfRange,
 * and concat joins arrays into one new array.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ByteUtils {

    public static byte[][] split(byte[] dataToSplit) {
        // Inputs of 256 bytes or fewer, including empty ones, come back as the same array, not a
        // copy.
        if (dataToSplit.length <= 256) {

            return new byte[][] { dataToSplit };
        }

        // Ceiling division: 600 bytes gives (600 + 255) / 256 = 3 chunks, of 256, 256 and 88
        // bytes.
        int chunkCount = (dataToSplit.length + 255) / 256;
        byte[][] splitData = new byte[chunkCount][];
        for (int i = 0, cursor = 0; i < chunkCount;) {

            // Each chunk is a fresh copy of up to 256 bytes. For example, 512 bytes gives two chunks, at
            // offsets 0 and 256.
            splitData[i++] = copyOfRange(dataToSplit, cursor, Math.min(256, dataToSplit.length - cursor));
            cursor += 256;
        }

        return splitData;
    }

    public static byte[] concat(byte[]... segments) {
        try {
            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            for (byte[] segment : segments) {
                // Null segments are skipped, so concat(a, null) yields the bytes of a alone.
                if (segment != null) {

                    outputStream.write(segment);
                }
            }

            return outputStream.toByteArray();
        } catch (IOException e) {

            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Takes a length, not an end index; a range past the end of original makes arraycopy throw
     * IndexOutOfBoundsException.
     */
    public static byte[] copyOfRange(byte[] original, int from, int length) {
        byte[] copy = new byte[length];

        java.lang.System.arraycopy(original, from, copy, 0, length);
        return copy;
    }

}
