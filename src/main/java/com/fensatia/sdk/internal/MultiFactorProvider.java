/*
 * Supplies a default protobuf message instance and a boolean multi-factor flag.
 */
package com.fensatia.sdk.internal;

public interface MultiFactorProvider {
    com.google.protobuf.MessageLite getDefaultInstance();

    boolean getMultiFactorType();
}
