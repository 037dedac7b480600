package com.fensatia.sdk.internal;

/**
 * A subtype of MessageLiteOrBuilder that declares no members of its own.
 */
public interface setChildrenDrawingOrderEnabled extends com.google.protobuf.MessageLiteOrBuilder {
}
