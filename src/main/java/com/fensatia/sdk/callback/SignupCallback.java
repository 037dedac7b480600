package com.fensatia.sdk.callback;

/**
 * Called when a signup completes.
 */
public interface SignupCallback {
}
