/*
 * Contract for turning a byte array into another and reporting names.
 */
package com.fensatia.sdk.internal;

public interface ByteTransformer {
    byte[] transform(byte[] data) throws Exception;

    java.lang.String[] names();
}
