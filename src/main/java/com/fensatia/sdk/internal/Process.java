package com.fensatia.sdk.internal;

/**
 * The SDK's one object per process, created on the first getInstance().
 */
public final class Process {
    private static Process instance;

    private Process() {
    }

    public static synchronized Process getInstance() {
        if (instance == null) {
            instance = new Process();
        }
        return instance;
    }
}
