/*
 * Reads an InputStream either to its end or until a caller's buffer is full. It loops over read
 * calls because one call may return fewer bytes than asked.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamHelper {
    private static int bufferSize = 512;

    public static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];

        int read;
        // Loops until read returns -1 at end of stream and appends each chunk of up to 512 bytes.
        // The stream is not closed here.
        while((read = inputStream.read(buffer, 0, buffer.length)) >= 0) {
            byteArrayOutputStream.write(buffer, 0, read);
        }

        return byteArrayOutputStream.toByteArray();
    }

    // Returns the number of bytes read, less than buffer.length only if the stream ended first.
    public static int readFully(InputStream inputStream, byte[] buffer) throws IOException {
        int len = buffer.length;

        int total;
        int read;
        for(total = 0; total < len; total += read) {
            read = inputStream.read(buffer, total, len - total);
            // Breaking before the loop step adds nothing for the -1, so a 3-byte stream read into
            // a 10-byte buffer returns 3.
            if (read < 0) {
                break;
            }
        }

        return total;
    }
}
