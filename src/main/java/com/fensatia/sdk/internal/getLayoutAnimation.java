/*
 * Defines the protobuf-lite messages of forward_sync: an envelope (getChallenge) holding the item
 * kind, the message type and bytes content that hold one inner message; a sync response listing
 * added and removed items; a state check response with a status; and two requests carrying a
 * digest or the held ids. Each message keeps an immutable default instance as the prototype for
 * parsing and building, builds its parser lazily, and answers the library's operations through
 * dynamicMethod. Serialization writes only fields that differ from their default, so zero enum
 * values and empty byte strings take no bytes on the wire.
 */
package com.fensatia.sdk.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * The forward_sync messages of calls to action and user notifications, as far as the files in the
 * build read them: an item id (getAuthId), a sync challenge (getChallenge) with the kind of
 * items it syncs (values), the sync and state check responses (AppMultifactor, getId) and requests
 * (valueOf, getCategory). The schema is not in the tree: the field and enum numbers are this
 * file's.
 */
public final class getLayoutAnimation {
    /**
     * Only a holder of the nested types; it is never instantiated.
     */
    private getLayoutAnimation() {
    }

    /**
     * The kinds of synced items.
     */
    public enum values implements Internal.EnumLite {
        /**
         * Number 0 is the enum default, so an envelope without field 1 reads as CALL_TO_ACTION.
         */
        CALL_TO_ACTION(0),
        USER_NOTIFICATION(1),
        /**
         * UNRECOGNIZED is what getType reports for numbers other than 0 and 1; forNumber never
         * returns it, and its own number is -1.
         */
        UNRECOGNIZED(-1);

        private final int value;

        values(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        /**
         * The number the kind is stored under.
         */
        public int AppMultifactor() {
            // Same number as getNumber: 0 for calls to action, 1 for user notifications.
            return value;
        }

        /**
         * The kind stored under a number, null for a number this side does not know.
         */
        public static values getChallenge(int value) {
            // Goes through forNumber, so -1 gives null here rather than UNRECOGNIZED.
            return forNumber(value);
        }

        public static values forNumber(int value) {
            switch (value) {
                case 0:
                    return CALL_TO_ACTION;
                case 1:
                    return USER_NOTIFICATION;
                default:
                    // Any other number, -1 included, maps to null; getType turns that null into
                    // UNRECOGNIZED for callers that must not see null.
                    return null;
            }
        }
    }

    /**
     * A synced item: its id (field 1, the 16 bytes of a UUID) and its content (field 2).
     */
    public static final class getAuthId extends GeneratedMessageLite<getAuthId, getAuthId.Builder>
            implements MessageLiteOrBuilder {
        /**
         * Shared prototype of the item message: parsing and building start from it.
         */
        private static final getAuthId DEFAULT_INSTANCE;
        /**
         * Set on the first GET_PARSER request; volatile so a parser stored by one thread is seen
         * whole by the others.
         */
        private static volatile Parser<getAuthId> PARSER;

        /**
         * Both fields start empty, the same value writeTo leaves out, so an unset field and an
         * empty one read back alike.
         */
        private ByteString id_ = ByteString.EMPTY;
        private ByteString payload_ = ByteString.EMPTY;

        static {
            // Created and made immutable once, when the class loads, before any parse or builder
            // can use it.
            DEFAULT_INSTANCE = new getAuthId();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private: instances come only from the default instance, from NEW_MUTABLE_INSTANCE during
         * parsing, or from a builder.
         */
        private getAuthId() {
        }

        /**
         * Raw id bytes; empty when field 1 was absent.
         */
        public ByteString values() {
            return id_;
        }

        public ByteString getChallenge() {
            return payload_;
        }

        /**
         * The item's serialized form, as the sync store keeps it.
         */
        public byte[] getButtons() {
            // Same bytes as writeTo, field 1 before field 2, with empty fields absent.
            return toByteArray();
        }

        /**
         * Reads an item back from its serialized form.
         */
        public static getAuthId getAuthId(byte[] data) throws InvalidProtocolBufferException {
            // Parses from the prototype; malformed bytes throw InvalidProtocolBufferException,
            // while fields of unknown number are skipped.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Used by the sync response to read each nested item.
         */
        public static Parser<getAuthId> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Field 1 with wire type 2 (length-delimited) goes out as tag byte 10, then the length
            // and the id bytes.
            if (!id_.isEmpty()) {
                output.writeBytes(1, id_);
            }
            // Tag 18 marks field 2, also length-delimited.
            if (!payload_.isEmpty()) {
                output.writeBytes(2, payload_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize holds -1 until the first count; after that the stored size is
            // returned.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!id_.isEmpty()) {
                // A 16-byte id costs one tag byte, one length byte and 16 data bytes: 18. With a
                // 100-byte payload the total is 18 + 1 + 1 + 100 = 120; a payload of 128 bytes or
                // more needs a two-byte length.
                size += CodedOutputStream.computeBytesSize(1, id_);
            }
            if (!payload_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, payload_);
            }
            // Stored so later calls skip the recount.
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<getAuthId, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                // Every builder starts from the default instance and copies it before its first
                // change.
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Answers the library's operations on this message type; an operation not listed
            // throws UnsupportedOperationException.
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new getAuthId();
                // No field is required, so the answer is the non-null default instance and the
                // message always counts as initialized.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Only byte string fields, so there is no list to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    getAuthId other = (getAuthId) arg1;
                    // Each field is passed with flags telling whether this and the other message
                    // have it set, that is non-empty; the visitor picks the merged value.
                    id_ = visitor.visitByteString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                    payload_ = visitor.visitByteString(!payload_.isEmpty(), payload_,
                            !other.payload_.isEmpty(), other.payload_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 at the end of the input, which ends the loop.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2, tag 18 field 2 with wire
                                // type 2; a later occurrence of the same field replaces the
                                // earlier value.
                                case 10:
                                    id_ = input.readBytes();
                                    break;
                                case 18:
                                    payload_ = input.readBytes();
                                    break;
                                default:
                                    // Unknown fields are skipped; skipField returns false at an
                                    // end-group tag, which also stops reading.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in a RuntimeException carrying the partly read
                        // message, since dynamicMethod cannot throw checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become an InvalidProtocolBufferException with the same
                        // message before being wrapped.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    // The fields were read into this instance; the returned value does not carry
                    // them.
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Checked twice: the first check avoids locking once the parser exists, the
                    // second stops two threads that both saw null from each building one.
                    if (PARSER == null) {
                        synchronized (getAuthId.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * A sync challenge: the kind of items it syncs (field 1), its content (field 2) and its message
     * type (field 3).
     */
    public static final class getChallenge extends GeneratedMessageLite<getChallenge, getChallenge.Builder>
            implements MessageLiteOrBuilder {
        private static final getChallenge DEFAULT_INSTANCE;
        private static volatile Parser<getChallenge> PARSER;

        /**
         * type_ and messageType_ keep the raw enum numbers as read, so a number unknown here is
         * written back unchanged; the getters map it to UNRECOGNIZED.
         */
        private int type_;
        private ByteString content_ = ByteString.EMPTY;
        private int messageType_;

        static {
            DEFAULT_INSTANCE = new getChallenge();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private getChallenge() {
        }

        /**
         * The kind of synced items; a number this side does not know is UNRECOGNIZED.
         */
        public getLayoutAnimation.values getType() {
            // Example: type_ 5 gives UNRECOGNIZED; type_ 0 gives CALL_TO_ACTION, also when field 1
            // was absent.
            getLayoutAnimation.values type = getLayoutAnimation.values.forNumber(type_);
            return type == null ? getLayoutAnimation.values.UNRECOGNIZED : type;
        }

        /**
         * The message's content (field 2): a sync response or a state check response, by its type.
         */
        public ByteString values() {
            // Empty when field 2 was absent; parsing empty content gives the inner message's
            // defaults, for a state check response the status SUCCESS.
            return content_;
        }

        /**
         * The message type (field 3); a number this side does not know is UNRECOGNIZED.
         */
        public values valueOf() {
            // Example: messageType_ 2 gives SYNC_RESPONSE; an absent field 3 gives SYNC_REQUEST,
            // since 0 is its number.
            values messageType = values.forNumber(messageType_);
            return messageType == null ? values.UNRECOGNIZED : messageType;
        }

        /**
         * The forward_sync message types.
         */
        public enum values implements Internal.EnumLite {
            /**
             * SYNC_REQUEST has number 0, so an envelope of that type carries no field 3 on the
             * wire.
             */
            SYNC_REQUEST(0),
            SYNC_WAITING(1),
            SYNC_RESPONSE(2),
            STATE_CHECK_REQUEST(3),
            STATE_CHECK_RESPONSE(4),
            /**
             * Reported by valueOf for numbers outside 0 to 4; forNumber never returns it.
             */
            UNRECOGNIZED(-1);

            private final int value;

            values(int value) {
                this.value = value;
            }

            @Override
            public int getNumber() {
                return value;
            }

            public static values forNumber(int value) {
                switch (value) {
                    case 0:
                        return SYNC_REQUEST;
                    case 1:
                        return SYNC_WAITING;
                    case 2:
                        return SYNC_RESPONSE;
                    case 3:
                        return STATE_CHECK_REQUEST;
                    case 4:
                        return STATE_CHECK_RESPONSE;
                    default:
                        return null;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in number order, 1 to 3, each skipped when zero or empty; an envelope
            // for calls to action of type SYNC_REQUEST writes only its content.
            if (type_ != 0) {
                output.writeEnum(1, type_);
            }
            if (!content_.isEmpty()) {
                output.writeBytes(2, content_);
            }
            // STATE_CHECK_RESPONSE goes out as tag 24 followed by the varint 4.
            if (messageType_ != 0) {
                output.writeEnum(3, messageType_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (type_ != 0) {
                // A small enum number costs a tag byte and a one-byte varint: kind
                // USER_NOTIFICATION adds 2 bytes, and message type 4 adds 2 more below.
                size += CodedOutputStream.computeEnumSize(1, type_);
            }
            if (!content_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, content_);
            }
            if (messageType_ != 0) {
                size += CodedOutputStream.computeEnumSize(3, messageType_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Reads an envelope; malformed input throws InvalidProtocolBufferException, unknown field
         * numbers are skipped.
         */
        public static getChallenge parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The message's serialized form, as ChallengeEncoder encodes it.
         */
        public byte[] getButtons() {
            // Same bytes as writeTo: fields 1 to 3 with defaults absent.
            return toByteArray();
        }

        /**
         * A builder of a new forward_sync message.
         */
        public static Builder AppMultifactor() {
            // Each call returns a fresh builder over the default instance, so builders never share
            // state.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<getChallenge, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Sets the kind of synced items.
             */
            public Builder getChallenge(getLayoutAnimation.values kind) {
                // copyOnWrite gives the builder its own instance before the first change, so
                // messages already built from it stay as they were.
                copyOnWrite();
                instance.type_ = kind.getNumber();
                return this;
            }

            /**
             * Sets the message type.
             */
            public Builder AppMultifactor(values messageType) {
                // Example: STATE_CHECK_REQUEST is stored as 3 and written as tag 24 followed by 3.
                copyOnWrite();
                instance.messageType_ = messageType.getNumber();
                return this;
            }

            /**
             * Sets the content.
             */
            public Builder AppMultifactor(ByteString content) {
                // The content is kept as given; ByteString is immutable, so it cannot change
                // afterwards.
                copyOnWrite();
                instance.content_ = content;
                return this;
            }

            /**
             * The built message.
             */
            public Object getChallenge() {
                // Returns the built message as Object; callers cast it to getChallenge.
                return build();
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new getChallenge();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    getChallenge other = (getChallenge) arg1;
                    // visitInt gets is-set flags as the byte string does, here meaning non-zero.
                    type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
                    content_ = visitor.visitByteString(!content_.isEmpty(), content_,
                            !other.content_.isEmpty(), other.content_);
                    messageType_ = visitor.visitInt(messageType_ != 0, messageType_,
                            other.messageType_ != 0, other.messageType_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 as a varint, tag 24 field 3 as a varint;
                                // readEnum keeps unknown numbers as they are.
                                case 8:
                                    type_ = input.readEnum();
                                    break;
                                case 18:
                                    content_ = input.readBytes();
                                    break;
                                case 24:
                                    messageType_ = input.readEnum();
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (getChallenge.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * A sync response, read from a forward_sync message's content (AppMultifactor): the items added
     * (field 1) and the items removed (field 2) since the last sync, as the sync controller
     * getTranslationY applies them (pair: first the added, then the removed).
     */
    public static final class AppMultifactor extends GeneratedMessageLite<AppMultifactor, AppMultifactor.Builder>
            implements MessageLiteOrBuilder {
        private static final AppMultifactor DEFAULT_INSTANCE;
        private static volatile Parser<AppMultifactor> PARSER;

        /**
         * Both start as the shared empty list, which cannot be changed; reading copies it before
         * the first add.
         */
        private Internal.ProtobufList<getAuthId> added_ = emptyProtobufList();
        private Internal.ProtobufList<getAuthId> removed_ = emptyProtobufList();

        static {
            DEFAULT_INSTANCE = new AppMultifactor();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private AppMultifactor() {
        }

        /**
         * Parses a sync response from an envelope's content; empty content gives two empty lists.
         */
        public static AppMultifactor AppMultifactor(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The added items (first) and the removed items (second).
         */
        public kotlin.Pair<Items, Items> getPair() {
            // Items wraps the message's own lists; added comes first, removed second.
            return new kotlin.Pair<>(new Items(added_), new Items(removed_));
        }

        /**
         * One of the two item lists of a sync response.
         */
        public static final class Items {
            private final java.util.List<getAuthId> items;

            Items(java.util.List<getAuthId> items) {
                this.items = items;
            }

            /**
             * Returns the held list itself, not a copy; for a parsed response it cannot be
             * changed.
             */
            public java.util.List<getAuthId> getItems() {
                return items;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes every added item as field 1, then every removed one as field 2, each as a
            // length-prefixed nested message; reading keeps each list's order even if the two
            // kinds are interleaved.
            for (int i = 0; i < added_.size(); i++) {
                output.writeMessage(1, added_.get(i));
            }
            for (int i = 0; i < removed_.size(); i++) {
                output.writeMessage(2, removed_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each item adds its tag byte, its length varint and its own size: an item of 120
            // bytes adds 1 + 1 + 120 = 122.
            for (int i = 0; i < added_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, added_.get(i));
            }
            for (int i = 0; i < removed_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, removed_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AppMultifactor, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AppMultifactor();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes both lists, so a parsed response and the Items made from it cannot
                    // be changed.
                    added_.makeImmutable();
                    removed_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    AppMultifactor other = (AppMultifactor) arg1;
                    // Lists are passed whole, without is-set flags; the visitor decides how they
                    // merge.
                    added_ = visitor.visitList(added_, other.added_);
                    removed_ = visitor.visitList(removed_, other.removed_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    // The extension registry is handed on to every nested item read.
                    com.google.protobuf.ExtensionRegistryLite registry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // The first item of each list replaces the shared empty list
                                    // with a mutable copy; later items reuse that copy.
                                    if (!added_.isModifiable()) {
                                        added_ = GeneratedMessageLite.mutableCopy(added_);
                                    }
                                    // Each tag 10 reads one nested item through the item parser,
                                    // so items keep the order they were sent in.
                                    added_.add(input.readMessage(getAuthId.parser(), registry));
                                    break;
                                case 18:
                                    if (!removed_.isModifiable()) {
                                        removed_ = GeneratedMessageLite.mutableCopy(removed_);
                                    }
                                    // Tag 18 items go to the removed list the same way.
                                    removed_.add(input.readMessage(getAuthId.parser(), registry));
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (AppMultifactor.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * A state check response, read from a forward_sync message's content (AppMultifactor): whether the
     * ids the device holds matched the service's (field 1, getAuthId); getBottom asks for a sync when
     * they did not.
     */
    public static final class getId extends GeneratedMessageLite<getId, getId.Builder>
            implements MessageLiteOrBuilder {
        private static final getId DEFAULT_INSTANCE;
        private static volatile Parser<getId> PARSER;

        static {
            DEFAULT_INSTANCE = new getId();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Holds the raw number as read, so an unknown status survives writing back.
         */
        private int status_;

        private getId() {
        }

        /**
         * The check's status; a number this side does not know is UNRECOGNIZED.
         */
        public getChallenge getAuthId() {
            // Example: status_ 1 gives FAILED, 7 gives UNRECOGNIZED.
            getChallenge status = getChallenge.forNumber(status_);
            return status == null ? getChallenge.UNRECOGNIZED : status;
        }

        /**
         * The state check statuses.
         */
        public enum getChallenge implements Internal.EnumLite {
            /**
             * SUCCESS is number 0, so it is the status of any response that omits field 1.
             */
            SUCCESS(0),
            FAILED(1),
            UNRECOGNIZED(-1);

            private final int value;

            getChallenge(int value) {
                this.value = value;
            }

            @Override
            public int getNumber() {
                return value;
            }

            public static getChallenge forNumber(int value) {
                switch (value) {
                    case 0:
                        return SUCCESS;
                    case 1:
                        return FAILED;
                    default:
                        return null;
                }
            }
        }

        /**
         * Parses a state check response from an envelope's content; empty content gives SUCCESS.
         */
        public static getId AppMultifactor(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // SUCCESS is left out, so a successful response serializes to no bytes at all.
            if (status_ != 0) {
                output.writeEnum(1, status_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (status_ != 0) {
                size += CodedOutputStream.computeEnumSize(1, status_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<getId, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new getId();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    getId other = (getId) arg1;
                    // The status counts as set only when non-zero.
                    status_ = visitor.visitInt(status_ != 0, status_, other.status_ != 0, other.status_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        int tag;
                        // Same reading as the other messages in a shorter loop: tag 8 is field 1
                        // as a varint, 0 ends the input, other fields are skipped.
                        while ((tag = input.readTag()) != 0) {
                            if (tag == 8) {
                                status_ = input.readEnum();
                            } else if (!input.skipField(tag)) {
                                // An end-group tag that skipField cannot pass stops reading here.
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (getId.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * A state check request (getBottom builds it, onNotify sends it as a STATE_CHECK_REQUEST): the
     * digest of the ids the device holds (field 1).
     */
    public static final class getCategory extends GeneratedMessageLite<getCategory, getCategory.Builder>
            implements MessageLiteOrBuilder {
        private static final getCategory DEFAULT_INSTANCE;
        private static volatile Parser<getCategory> PARSER;

        /**
         * Empty until set; an empty digest is not written, so the request then serializes to no
         * bytes.
         */
        private ByteString digest_ = ByteString.EMPTY;

        static {
            DEFAULT_INSTANCE = new getCategory();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private getCategory() {
        }

        /**
         * The digest bytes; empty when field 1 was absent.
         */
        public ByteString values() {
            return digest_;
        }

        /**
         * A builder of a new request.
         */
        public static Builder valueOf() {
            // Returns a fresh builder over the default instance on each call.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!digest_.isEmpty()) {
                output.writeBytes(1, digest_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!digest_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, digest_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<getCategory, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Sets the digest of the held ids.
             */
            public Builder AppMultifactor(ByteString digest) {
                // Replaces any digest set before; the last call wins.
                copyOnWrite();
                instance.digest_ = digest;
                return this;
            }

            /**
             * The built request.
             */
            public Object getChallenge() {
                // Returns the built request as Object; callers cast it.
                return build();
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new getCategory();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    getCategory other = (getCategory) arg1;
                    digest_ = visitor.visitByteString(!digest_.isEmpty(), digest_,
                            !other.digest_.isEmpty(), other.digest_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        int tag;
                        while ((tag = input.readTag()) != 0) {
                            // Tag 10 is field 1, length-delimited; when field 1 repeats, the last
                            // digest read is kept.
                            if (tag == 10) {
                                digest_ = input.readBytes();
                            } else if (!input.skipField(tag)) {
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (getCategory.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * A sync request (getBottom builds it when a state check failed, onNotify sends it as a
     * SYNC_REQUEST): the ids the device holds (field 1, each the 16 bytes of a UUID).
     */
    public static final class valueOf extends GeneratedMessageLite<valueOf, valueOf.Builder>
            implements MessageLiteOrBuilder {
        private static final valueOf DEFAULT_INSTANCE;
        private static volatile Parser<valueOf> PARSER;

        /**
         * The shared empty, unchangeable list until the first id is added.
         */
        private Internal.ProtobufList<ByteString> ids_ = emptyProtobufList();

        static {
            DEFAULT_INSTANCE = new valueOf();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private valueOf() {
        }

        /**
         * The held ids in the order they were added or read; frozen once the request is built or
         * parsed.
         */
        public java.util.List<ByteString> values() {
            return ids_;
        }

        /**
         * A builder of a new request.
         */
        public static Builder valueOf() {
            // Returns a fresh builder over the default instance on each call.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Each id is its own field 1 entry, in list order; a 16-byte id takes 18 bytes, so
            // three ids make 54.
            for (int i = 0; i < ids_.size(); i++) {
                output.writeBytes(1, ids_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Must add up to what writeTo writes: one tag, length and data per id.
            for (int i = 0; i < ids_.size(); i++) {
                size += CodedOutputStream.computeBytesSize(1, ids_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<valueOf, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Adds the held ids.
             */
            public Builder AppMultifactor(java.util.List<ByteString> ids) {
                copyOnWrite();
                // The first add copies the shared empty list into one this instance owns.
                if (!instance.ids_.isModifiable()) {
                    instance.ids_ = GeneratedMessageLite.mutableCopy(instance.ids_);
                }
                // Ids are appended to any added before, so two calls send both lists, duplicates
                // included.
                instance.ids_.addAll(ids);
                return this;
            }

            /**
             * The built request.
             */
            public Object getChallenge() {
                return build();
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new valueOf();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the id list of a built or parsed request.
                    ids_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    valueOf other = (valueOf) arg1;
                    // The list is passed whole, without is-set flags; the visitor decides how it
                    // merges.
                    ids_ = visitor.visitList(ids_, other.ids_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        int tag;
                        while ((tag = input.readTag()) != 0) {
                            if (tag == 10) {
                                // Each tag 10 appends one id, keeping the order the ids were sent
                                // in.
                                if (!ids_.isModifiable()) {
                                    ids_ = GeneratedMessageLite.mutableCopy(ids_);
                                }
                                ids_.add(input.readBytes());
                            } else if (!input.skipField(tag)) {
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (valueOf.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
