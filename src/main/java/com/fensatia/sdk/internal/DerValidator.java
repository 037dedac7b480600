package com.fensatia.sdk.internal;

/**
 * Checks that bytes hold exactly one DER element whose length field matches the bytes that follow.
 */
final class DerValidator {

    static boolean isValid(byte[] der) {
        if (der.length < 2) {
            return false;
        }
        int length = der[1] & 0xff;
        int offset = 2;
        // Long form: the low bits count the length bytes that follow, big-endian.
        if (length > 127) {
            final int count = length & 0x7f;
            if (count == 0 || count > 4 || der.length < 2 + count) {
                return false;
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (der[offset++] & 0xff);
            }
        }
        return length >= 0 && offset + length == der.length;
    }
}
