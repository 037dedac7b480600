/*
 * A flag whose set and clear writes are seen by isSet on other threads, because the field is
 * volatile.
 */
package com.fensatia.sdk.internal;

/**
 * A boolean shared between threads.
 */
public final class Flag {
    private volatile boolean value;

    public final void set() {
        this.value = true;
    }

    public final void clear() {
        this.value = false;
    }

    public final boolean isSet() {
        return this.value;
    }
}
