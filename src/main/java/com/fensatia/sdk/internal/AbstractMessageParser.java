package com.fensatia.sdk.internal;

/**
 * Parses through parsePartialFrom, then rejects any message whose isInitialized check fails.
 */
public abstract class AbstractMessageParser<MessageType extends ProtoMessage> implements MessageParser {
    private static final ExtensionSet EMPTY_REGISTRY;

    private MessageType parsePartial(final ByteSource source, final ExtensionSet extensions) throws InvalidMessageException {
        final CodedReader reader = source.newReader();
        final ProtoMessage message = (ProtoMessage) this.parsePartialFrom(reader, extensions);
        try {
            // A nonzero last tag means an end-group tag was read that this parse did not open, so
            // the input is rejected.
            if (reader.lastTag != 0) {
                throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
            }
            return (MessageType) message;
        }
        catch (final InvalidMessageException exception) {
            // Attaches the partly parsed message so callers can still see what was read.
            exception.unfinishedMessage = message;
            throw exception;
        }
    }

    @Override
    public final java.lang.Object parseFrom(final ByteSource source, final ExtensionSet extensions) throws InvalidMessageException {
        final MessageType parsePartial = this.parsePartial(source, extensions);
        // A null result is returned unchanged. A result that is not initialized throws, with the
        // message attached.
        if (parsePartial != null && !parsePartial.isInitialized()) {
            final InvalidMessageException exception = new InvalidMessageException(((parsePartial instanceof BaseMessage) ? new MissingFieldsException() : new MissingFieldsException()).getMessage());
            exception.unfinishedMessage = parsePartial;
            throw exception;
        }
        return parsePartial;
    }

    static {
        EMPTY_REGISTRY = ExtensionSet.empty();
    }
}
