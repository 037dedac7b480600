/*
 * Declares one method that maps a string and a byte array to bytes, which may throw IOException.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public interface SecureDataFailed {
    byte[] getAuthId(java.lang.String s, byte[] b) throws IOException;
}
