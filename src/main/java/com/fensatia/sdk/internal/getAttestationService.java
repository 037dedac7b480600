/*
 * Declares a call mapping bytes and an int method to bytes; it may throw IOException.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public interface getAttestationService {
    byte[] getAuthId(byte[] data, int method) throws IOException;
}
