/*
 * Callback with one no-argument method that signals an operation has finished.
 */
package com.fensatia.sdk.internal;

public interface CompletionCallback {
    void onComplete();
}
