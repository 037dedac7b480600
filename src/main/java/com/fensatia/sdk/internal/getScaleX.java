/*
 * Holds a JWE compact serialization both as the dot-joined string and as decoded pieces: header
 * text, encrypted key bytes, and a getCameraDistance built from the last three parts. One
 * constructor takes the pieces and builds the string through serialize. The other constructor
 * splits and decodes a string. encode and decode use Android Base64 with the same flags in both
 * directions.
 */
package com.fensatia.sdk.internal;

/** JWE in compact form: five dot-separated encoded parts. */
public final class getScaleX {
    private static int seqA = 1;
    private static int seqB;
    public final java.lang.String getAuthId;
    public final byte[] AppMultifactor;
    public final getCameraDistance getChallenge;
    public final java.lang.String values;

    public getScaleX(java.lang.String header, byte[] encryptedKey, getCameraDistance parts) {
        this.values = header;
        this.AppMultifactor = encryptedKey;
        this.getChallenge = parts;
        // Runs after the three parts are assigned, since serialize reads them.
        this.getAuthId = serialize();
    }

    public getScaleX(java.lang.String compact) throws getRotationX, getMatrix {
        // Kept as given, not rebuilt from the decoded parts.
        this.getAuthId = compact;
        // split takes a regex, so the dot is escaped, and trailing empty parts are dropped:
        // "a.b.c.d." gives 4 parts and fails with "JWE must have 5 parts, 4 found".
        java.lang.String[] split = compact.split("\\.");
        if (split.length == 5) {
            try {
                this.values = new java.lang.String(decode(split[0]));
                this.AppMultifactor = decode(split[1]);
                this.getChallenge = new getCameraDistance(decode(split[2]), decode(split[3]), decode(split[4]));
                return;
            } catch (IllegalArgumentException unused) {
                // Bad Base64 in any part surfaces as getMatrix, and a wrong part count as
                // getRotationX.
                throw new getMatrix();
            }
        }
        throw new getRotationX("JWE must have 5 parts, " + split.length + " found");
    }

    private java.lang.String serialize() {
        int i = 2 % 2;
        int i2 = seqA + 61;
        seqB = i2 % 128;
        int i3 = i2 % 2;
        java.lang.String format = java.lang.String.format("%s.%s.%s.%s.%s", encode(this.values.getBytes()), encode(this.AppMultifactor), encode(this.getChallenge.AppMultifactor), encode(this.getChallenge.values), encode(this.getChallenge.getChallenge));
        int i4 = seqB + 83;
        seqA = i4 % 128;
        int i5 = i4 % 2;
        return format;
    }

    private static java.lang.String encode(byte[] data) {
        int i = 2 % 2;
        int i2 = seqA + 37;
        seqB = i2 % 128;
        int i3 = i2 % 2;
        java.lang.String encoded = android.util.Base64.encodeToString(data, 10);
        int i4 = seqB + 95;
        seqA = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return encoded;
    }

    private static byte[] decode(java.lang.String part) {
        int i = 2 % 2;
        int i2 = seqB + 87;
        seqA = i2 % 128;
        int i3 = i2 % 2;
        byte[] decoded = android.util.Base64.decode(part, 10);
        int i4 = seqA + 113;
        seqB = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 4 / 0;
        }
        return decoded;
    }
}
