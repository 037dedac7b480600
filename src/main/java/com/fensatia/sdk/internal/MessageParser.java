/*
 * Decodes a message type from either a protobuf coded stream or a ByteString, using the registry
 * to resolve extension fields.
 */
package com.fensatia.sdk.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Both overloads take a registry and may throw InvalidProtocolBufferException.
 */
public interface MessageParser<MessageType> {
    MessageType parse(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

    MessageType parse(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
}
