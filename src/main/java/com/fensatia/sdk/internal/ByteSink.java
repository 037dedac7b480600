package com.fensatia.sdk.internal;

import java.io.IOException;

/**
 * Abstract target that subclasses implement to accept a slice of a byte array.
 */
public abstract class ByteSink {

    public abstract void write(byte[] bytes, int offset, int length) throws IOException;
}
