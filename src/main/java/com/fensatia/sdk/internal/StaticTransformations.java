package com.fensatia.sdk.internal;

/**
 * Marker interface adding no members beyond MessageLiteOrBuilder.
 */
public interface StaticTransformations extends com.google.protobuf.MessageLiteOrBuilder {
}
