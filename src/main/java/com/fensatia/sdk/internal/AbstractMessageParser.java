/*
 * Parses protobuf messages from a ByteString in two stages. parsePartial reads the bytes with the
 * subclass's parsePartialFrom and checks that the reader stopped cleanly. parseFrom then rejects a
 * result whose required fields are unset. Either failure throws InvalidProtocolBufferException
 * carrying the partly built message, so callers can still inspect what was read.
 */
package com.fensatia.sdk.internal;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

public abstract class AbstractMessageParser<MessageType extends MessageLite> implements Parser {
    private static final ExtensionRegistryLite EMPTY_REGISTRY;

    private MessageType parsePartial(final ByteString source, final ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        final CodedInputStream reader = source.newCodedInput();
        final MessageLite message = (MessageLite) this.parsePartialFrom(reader, extensions);
        try {
            // A last tag other than 0 means reading stopped at an end-group tag instead of at the
            // end of input, so the bytes do not form one complete message.
            if (reader.getLastTag() != 0) {
                throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
            }
            return (MessageType) message;
        }
        catch (final InvalidProtocolBufferException exception) {
            // Attaches the parsed message so the caller can see what was read before the error.
            exception.setUnfinishedMessage(message);
            throw exception;
        }
    }

    @Override
    public final java.lang.Object parseFrom(final ByteString source, final ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        final MessageType parsePartial = this.parsePartial(source, extensions);
        // A null result passes through unchanged; only a non-null message missing required fields
        // is rejected.
        if (parsePartial != null && !parsePartial.isInitialized()) {
            final InvalidProtocolBufferException exception = new InvalidProtocolBufferException(((parsePartial instanceof AbstractMessageLite) ? new UninitializedMessageException(parsePartial) : new UninitializedMessageException(parsePartial)).getMessage());
            exception.setUnfinishedMessage(parsePartial);
            throw exception;
        }
        return parsePartial;
    }

    static {
        EMPTY_REGISTRY = ExtensionRegistryLite.getEmptyRegistry();
    }
}
