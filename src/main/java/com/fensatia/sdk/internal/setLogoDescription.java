/*
 * Represents a boolean as one stored byte, with shared arrays for 0 (false) and -1 (true), and
 * writes it out through a getHeaderViewsCount stream. Equality and hashCode depend only on that
 * first byte, and toString reads any nonzero byte as TRUE.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public class setLogoDescription
extends setSelectionAfterHeaderView {
    private static final byte[] TRUE_BYTES = new byte[]{-1};
    private static final byte[] FALSE_BYTES = new byte[]{0};
    public static final TypedValue valueOf = new TypedValue(false);
    public static final TypedValue AppMultifactor = new TypedValue(true);
    private byte[] value;

    setLogoDescription(byte[] byArray) {
        // Rejects any array whose length is not 1 with IllegalArgumentException, so an empty array
        // fails here rather than at value[0].
        if (byArray.length != 1) {
            throw new IllegalArgumentException("byte value should have 1 byte in it");
        }
        if (byArray[0] == 0) {
            // A zero byte reuses the shared FALSE_BYTES array instead of keeping the caller's
            // array.
            this.value = FALSE_BYTES;
        } else if (byArray[0] == 255) {
            this.value = TRUE_BYTES;
        } else {
            this.value = ArrayHelper.AppMultifactor(byArray);
        }
    }

    public setLogoDescription(boolean bl) {
        this.value = bl ? TRUE_BYTES : FALSE_BYTES;
    }

    static TypedValue valueOf(byte[] byArray) {
        // Applies the same length check as the constructor; a zero byte returns the shared valueOf
        // instance rather than a new TypedValue.
        if (byArray.length != 1) {
            throw new IllegalArgumentException("byte value should have 1 byte in it");
        }
        return byArray[0] == 0 ? valueOf : (byArray[0] == 255 ? AppMultifactor : new TypedValue(byArray));
    }

    @Override
    final boolean getTitle() {
        return false;
    }

    @Override
    final void getAuthId(getHeaderViewsCount derOutputStream) throws IOException {
        byte[] byArray = this.value;
        // Writes 1, then the array length, then the stored bytes through the stream's valueOf
        // output.
        derOutputStream.values(1);
        derOutputStream.getAuthId(byArray.length);
        derOutputStream.valueOf.write(byArray);
    }

    @Override
    protected final boolean valueOf(setSelectionAfterHeaderView derValue) {
        if (!(derValue instanceof setLogoDescription)) {
            return false;
        }
        return this.value[0] == ((setLogoDescription) derValue).value[0];
    }

    @Override
    public int hashCode() {
        return this.value[0];
    }

    @Override
    final int getCategory() {
        return 3;
    }

    @Override
    public java.lang.String toString() {
        return this.value[0] != 0 ? "TRUE" : "FALSE";
    }
}
