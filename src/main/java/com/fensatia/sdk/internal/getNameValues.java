/*
 * Parses a two-element Vector: element 0, itself a Vector, becomes a getCategory, and element 1 is
 * a byte array. Any other size throws IllegalArgumentException, and wrong element types fail with
 * ClassCastException.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

public final class getNameValues {
    public final byte[] getChallenge;
    public final getCategory valueOf;

    public getNameValues(Vector vector) {
        if (vector.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + vector.size());
        }
        this.valueOf = new getCategory((Vector) vector.elementAt(0));
        this.getChallenge = (byte[]) vector.elementAt(1);
    }
}
