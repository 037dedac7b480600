package com.fensatia.sdk.callback;

/**
 * Receives the answer to an app multifactor challenge.
 */
public interface AppMultifactorCallback {
}
