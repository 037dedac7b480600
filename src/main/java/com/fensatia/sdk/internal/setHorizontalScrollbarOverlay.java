package com.fensatia.sdk.internal;

/**
 * The Identity message view of AuthMessages. It declares no members of its own.
 */
public interface setHorizontalScrollbarOverlay extends com.google.protobuf.MessageLiteOrBuilder {
}
