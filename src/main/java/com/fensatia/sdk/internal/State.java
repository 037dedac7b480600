package com.fensatia.sdk.internal;

/**
 * An int state shared between threads.
 */
public final class State {
    private volatile int value;

    public final void set(int value) {
        this.value = value;
    }

    public final int get() {
        return this.value;
    }
}
