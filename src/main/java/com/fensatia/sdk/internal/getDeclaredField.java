package com.fensatia.sdk.internal;

/**
 * A signing or cipher operation failed.
 */
public class getDeclaredField extends Exception {

    public getDeclaredField(java.lang.String message, Throwable cause) {
        super(message, cause);
    }
}
