package com.fensatia.sdk.internal;

/**
 * Joins and slices of byte arrays (the AES-GCM nonce, body and tag of getCameraDistance). A bad
 * range or a null array fails as System.arraycopy does.
 */
public final class getPointerIcon {

    public static byte[] getChallenge(byte[][] parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            java.lang.System.arraycopy(part, 0, out, offset, part.length);
            offset += part.length;
        }
        return out;
    }

    public static byte[] getChallenge(byte[] first, byte[] second) {
        return getChallenge(new byte[][]{first, second});
    }

    public static byte[] getChallenge(byte[] source, int offset, int length) {
        byte[] out = new byte[length];
        java.lang.System.arraycopy(source, offset, out, 0, length);
        return out;
    }
}
