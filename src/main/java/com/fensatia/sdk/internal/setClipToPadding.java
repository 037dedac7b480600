package com.fensatia.sdk.internal;

/**
 * Adds no methods or constants to MessageLiteOrBuilder.
 */
public interface setClipToPadding extends com.google.protobuf.MessageLiteOrBuilder {
}
