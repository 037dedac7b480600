package com.fensatia.sdk.internal;

/**
 * A member-free extension of MessageLiteOrBuilder, usable as a distinct type.
 */
public interface setClipChildren extends com.google.protobuf.MessageLiteOrBuilder {
}
