/*
 * Checks whether a byte array's DER-style length header matches the number of bytes that follow
 * it; the first byte is skipped without being inspected.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AppMultifactor {
    // Tells whether the length in a DER header matches the bytes that follow it
    public static boolean getChallenge(byte[] bArr) throws IOException {
        InputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        // Skips the tag byte; on empty input the next read returns -1 and the check fails.
        byteArrayInputStream.read();
        int read = byteArrayInputStream.read();
        if (read < 0) {
            return false;
        }
        // 0x80 is the indefinite-length form, which is rejected.
        if (read == 128) {
            return false;
        }
        // In long form the low 7 bits count the length bytes, at most 4. For example, 30 82 01 00
        // gives count 2 and length 0x0100 = 256, so exactly 256 bytes must follow.
        if (read > 127) {
            int i = read & 127;
            if (i > 4) {
                return false;
            }
            read = 0;
            for (int i2 = 0; i2 < i; i2++) {
                int read2 = byteArrayInputStream.read();
                if (read2 < 0) {
                    return false;
                }
                read = (read << 8) + read2;
            }
            // Four length bytes can push the value past int range into a negative number.
            if (read < 0) {
                return false;
            }
        }
        // For a ByteArrayInputStream, available() is the count of bytes not yet read, so both
        // extra and short content fail.
        if (read != byteArrayInputStream.available()) {
            return false;
        }
        return true;
    }
}
