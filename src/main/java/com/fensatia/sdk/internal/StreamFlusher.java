/*
 * Contract for a single flush operation that may fail with an IOException.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public abstract interface StreamFlusher {
    abstract void flush() throws IOException;
}
