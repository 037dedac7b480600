package com.fensatia.sdk.internal;

/**
 * Hexadecimal text of bytes, two lower-case ASCII digits a byte.
 */
final class HexEncoder {
    private static final byte[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    static byte[] encode(byte[] data) {
        byte[] text = new byte[data.length * 2];
        for (int i = 0; i != data.length; i++) {
            text[2 * i] = DIGITS[(data[i] >> 4) & 0x0f];
            text[2 * i + 1] = DIGITS[data[i] & 0x0f];
        }
        return text;
    }
}
