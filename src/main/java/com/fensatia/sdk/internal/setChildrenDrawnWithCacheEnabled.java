package com.fensatia.sdk.internal;

/**
 * Declares nothing beyond what MessageLiteOrBuilder already defines.
 */
public interface setChildrenDrawnWithCacheEnabled extends com.google.protobuf.MessageLiteOrBuilder {
}
