package com.fensatia.sdk.internal;

/**
 * Runs a task on the thread its implementation stands for.
 */
public interface setPadding {
    void AppMultifactor(Runnable runnable);
}
