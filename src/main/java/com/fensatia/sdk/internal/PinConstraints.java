/*
 * Stateless byte-array helpers for comparing, concatenating, slicing, checksumming and encoding a
 * long.
 */
package com.fensatia.sdk.internal;

/**
 * Static helpers for byte array operations.
 */
public final class PinConstraints {
    /**
     * The same reference, including both null, is equal. Exactly one null is unequal, and so are
     * differing lengths. Only same-length arrays reach the byte loop.
     */
    public static boolean values(byte[] a, byte[] b) {
        if (b == a)
            return true;
        if (b == null || a == null)
            return false;
        int length = a.length;
        if (a.length != b.length)
            return false;
        return values(a, b, length);
    }

    /**
     * Compares only the first length bytes and stops at the first mismatch. A length of 0 returns
     * true, and a length past either array throws ArrayIndexOutOfBoundsException.
     */
    public static boolean values(byte[] a, byte[] b, int length) {
        if (b == a)
            return true;
        if (b == null || a == null)
            return false;
        boolean eq = true;
        for (int i = 0; i < length; i++) {
            eq = (a[i] == b[i]);
            if (!eq)
                break;
        }
        return eq;
    }

    /**
     * % binds tighter than <<, so each sign-extended byte is shifted by 0 to 3 bits; {1,1,1,1,1}
     * gives 1+2+4+8+1 = 16.
     */
    public static int AppMultifactor(byte[] data) {
        int i = 0;
        for (int j = 0; j < data.length; j++)
            i += data[j] << j % 4;
        return i;
    }

    /**
     * Converts a long to 8 bytes, most significant first.
     */
    public static byte[] AppMultifactor(long l) {
        return new byte[]{(byte) (int) (l >> 56), (byte) (int) (l >> 48), (byte) (int) (l >> 40), (byte) (int) (l >> 32), (byte) (int) (l >> 24), (byte) (int) (l >> 16), (byte) (int) (l >> 8), (byte) (int) l};
    }

    /**
     * A null side counts as empty; {1,2} with null gives {1,2}.
     */
    public static byte[] valueOf(byte[] byte_1, byte[] byte_2) {
        if (byte_1 == null && byte_2 == null)
            throw new RuntimeException("Please initialize arrays for union.");
        int len = 0;
        if (byte_1 != null) {
            len = byte_1.length;
        }
        if (byte_2 != null) {
            len += byte_2.length;
        }
        byte[] out = new byte[len];
        int position = 0;
        if (byte_1 != null) {
            java.lang.System.arraycopy(byte_1, 0, out, 0, byte_1.length);
            position = byte_1.length;
        }
        if (byte_2 != null) {
            java.lang.System.arraycopy(byte_2, 0, out, position, byte_2.length);
            position += byte_2.length;
        }
        return out;
    }

    /**
     * A null body passes length 0, and values then throws its initialize message.
     */
    public static byte[] getChallenge(byte[] body, int startIndex) {
        return values(body, startIndex, (body != null ? body.length - startIndex : 0));
    }

    public static byte[] values(byte[] body, int startIndex, int length) {
        if (body == null)
            throw new RuntimeException("Please initialize array before subbyte.");
        // Example: length 5, start 3, length 3 needs 6 bytes, so it throws.
        if (body.length < (startIndex + length))
            throw new RuntimeException("Subbyte request exceeds availble bytes.");
        byte[] out = new byte[length];
        java.lang.System.arraycopy(body, startIndex, out, 0, length);
        return out;
    }
}
