package com.fensatia.sdk.internal;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Takes a decrypted offline auth for the service of the given URL.
 */
public interface setScrollBarSize {
    void getAuthId(byte[] offlineAuth, java.lang.String serviceUrl) throws InvalidProtocolBufferException;
}
