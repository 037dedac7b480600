package com.fensatia.sdk.internal;

/**
 * A value from 0 to 255, written and read with field tag 9 (Info is the unsigned short of tag 10).
 */
public final class UnsignedByte {
    public int value;

    public UnsignedByte(int n) {
        this.value = n;
    }

    @Override
    public final java.lang.String toString() {
        return Integer.toString(this.value);
    }
}
