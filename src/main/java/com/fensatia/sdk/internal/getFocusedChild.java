package com.fensatia.sdk.internal;

/**
 * Subtype of MessageLiteOrBuilder that adds no methods of its own.
 */
public interface getFocusedChild extends com.google.protobuf.MessageLiteOrBuilder {
}
