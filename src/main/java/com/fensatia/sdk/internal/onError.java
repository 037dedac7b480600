package com.fensatia.sdk.internal;

import java.util.Vector;

public interface onError extends setMessage {

    /**
     * Takes a raw Vector and may throw InvalidProtocolBufferException instead of returning.
     */
    boolean getAuthId(Vector config) throws com.google.protobuf.InvalidProtocolBufferException;

}
