/*
 * Contract for a byte processor: set it up with a flag and CipherParameters, query two int values,
 * and transform a byte range, which may throw equals.
 */
package com.fensatia.sdk.internal;

public interface getEnclosingClass {
    void AppMultifactor(boolean enabled, CipherParameters value);

    int getAuthId();

    byte[] getAuthId(byte[] data, int offset, int length) throws equals;

    int valueOf();
}
