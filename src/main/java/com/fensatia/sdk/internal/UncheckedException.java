/*
 * An unchecked exception with an optional message, which callers need not declare.
 */
package com.fensatia.sdk.internal;

/**
 * Unchecked exception.
 */
public class UncheckedException
extends RuntimeException {
    public UncheckedException() {
    }

    public UncheckedException(java.lang.String string) {
        super(string);
    }
}
