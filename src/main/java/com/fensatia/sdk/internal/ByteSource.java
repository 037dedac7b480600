/*
 * Contract for any object that hands out its contents as bytes.
 */
package com.fensatia.sdk.internal;

public abstract interface ByteSource {
    abstract byte[] getBytes();
}
