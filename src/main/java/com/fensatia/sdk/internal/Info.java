/*
 * Mutable int holder whose text form, hash and equality all follow value, so value must not change
 * while the object is a key in a hash-based collection.
 */
package com.fensatia.sdk.internal;

public final class Info {
    public int value;

    public Info(int n) {
        this.value = n;
    }

    @Override
    public final java.lang.String toString() {
        return Integer.toString(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final boolean equals(java.lang.Object object) {
        return object instanceof Info && this.value == ((Info)object).value;
    }
}
