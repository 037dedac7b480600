/*
 * Contract that takes a Runnable task through a single post method.
 */
package com.fensatia.sdk.internal;

public abstract interface TaskPoster {
    abstract void post(Runnable task);
}
