package com.fensatia.sdk.internal;

/*
 * A malformed protobyte payload was encountered.
 */
public final class ProtobyteFormatException extends Exception {

    /**
     * The message is fixed; no cause or payload detail is carried.
     */
    public ProtobyteFormatException() {
        super("Protobyte payload malformed");
    }
}
