package com.fensatia.sdk.internal;

/**
 * Adds no members of its own to MessageLiteOrBuilder.
 */
public interface PersistentDrawingCache extends com.google.protobuf.MessageLiteOrBuilder {
}
