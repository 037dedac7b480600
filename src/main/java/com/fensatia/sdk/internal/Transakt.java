/*
 * Abstract mutable base holding a value, a challenge and an int type.
 */
package com.fensatia.sdk.internal;

public abstract class Transakt {
    public java.lang.String value;
    public java.lang.String challenge;
    public int type;

    public Transakt() {
    }
}
