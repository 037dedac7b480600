package com.fensatia.sdk.internal;

/**
 * Hands tasks to a thread; dispatch and post are the two names its callers use for the same step.
 */
public interface TaskDispatcher {
    void dispatch(Runnable runnable);

    default void post(Runnable runnable) {
        dispatch(runnable);
    }
}
