package com.fensatia.sdk.internal;

/**
 * Adds no members of its own; it only extends MessageLiteOrBuilder.
 */
public interface setLayoutAnimation
extends com.google.protobuf.MessageLiteOrBuilder {
}
