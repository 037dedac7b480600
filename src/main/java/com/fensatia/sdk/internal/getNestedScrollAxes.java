package com.fensatia.sdk.internal;

/**
 * Subtype of MessageLiteOrBuilder (the Payload message view of AuthMessages). It declares no members of its own.
 */
public interface getNestedScrollAxes extends com.google.protobuf.MessageLiteOrBuilder {
}
