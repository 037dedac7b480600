package com.fensatia.sdk.internal;

/**
 * Text helpers: bytes as lowercase hex, two digits per byte, and dotted version texts.
 */
public final class getMaxLength {
    private getMaxLength() {
    }

    public static java.lang.String getAuthId(byte[] bytes) {
        return bytes == null ? "null" : getAuthId(bytes, bytes.length);
    }

    public static java.lang.String getAuthId(byte[] bytes, int length) {
        StringBuilder text = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            text.append(Character.forDigit((bytes[i] >> 4) & 15, 16)).append(Character.forDigit(bytes[i] & 15, 16));
        }
        return text.toString();
    }

    /**
     * Splits a version such as "1.15" into its dot-separated parts ("1", "15").
     */
    static java.lang.String[] values(java.lang.String version) {
        return version.split("\\.");
    }
}
