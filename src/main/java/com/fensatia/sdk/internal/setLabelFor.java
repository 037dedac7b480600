/*
 * Holds a string and a boolean flag, both set once by the package-private constructor and returned
 * by getAuthId and AppMultifactor respectively; both getters also update the static fields guard
 * and counter, which all instances share, modulo 128.
 */
package com.fensatia.sdk.internal;

public final class setLabelFor {
    private static int guard = 1;
    private static int counter;
    private final java.lang.String value;
    /**
     * Fixed at construction; AppMultifactor returns it unchanged.
     */
    private final boolean enabled;

    setLabelFor(java.lang.String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public final java.lang.String getAuthId() {
        int unused = 2 % 2;
        int current = guard;
        int next = current + 13;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        java.lang.String result = this.value;
        current += 43;
        counter = current % 128;
        int parity = current % 2;
        return result;
    }

    public final boolean AppMultifactor() {
        int unused = 2 % 2;
        int next = guard + 73;
        int reduced = counter = next % 128;
        int parity = next % 2;
        boolean result = this.enabled;
        int after = reduced + 93;
        guard = after % 128;
        int afterParity = after % 2;
        return result;
    }
}
