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
 * build read them: an item id (getAuthId) and a sync challenge (getChallenge) with the kind of
 * items it syncs (values). The schema is not in the tree: the field and enum numbers are this
 * file's.
 */
public final class getLayoutAnimation {
    private getLayoutAnimation() {
    }

    /**
     * The kinds of synced items.
     */
    public enum values implements Internal.EnumLite {
        CALL_TO_ACTION(0),
        USER_NOTIFICATION(1),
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
            return value;
        }

        /**
         * The kind stored under a number, null for a number this side does not know.
         */
        public static values getChallenge(int value) {
            return forNumber(value);
        }

        public static values forNumber(int value) {
            switch (value) {
                case 0:
                    return CALL_TO_ACTION;
                case 1:
                    return USER_NOTIFICATION;
                default:
                    return null;
            }
        }
    }

    /**
     * A synced item: its id (field 1, the 16 bytes of a UUID) and its content (field 2).
     */
    public static final class getAuthId extends GeneratedMessageLite<getAuthId, getAuthId.Builder>
            implements MessageLiteOrBuilder {
        private static final getAuthId DEFAULT_INSTANCE;
        private static volatile Parser<getAuthId> PARSER;

        private ByteString id_ = ByteString.EMPTY;
        private ByteString payload_ = ByteString.EMPTY;

        static {
            DEFAULT_INSTANCE = new getAuthId();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private getAuthId() {
        }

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
            return toByteArray();
        }

        /**
         * Reads an item back from its serialized form.
         */
        public static getAuthId getAuthId(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!id_.isEmpty()) {
                output.writeBytes(1, id_);
            }
            if (!payload_.isEmpty()) {
                output.writeBytes(2, payload_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!id_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, id_);
            }
            if (!payload_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, payload_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<getAuthId, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new getAuthId();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    getAuthId other = (getAuthId) arg1;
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
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    id_ = input.readBytes();
                                    break;
                                case 18:
                                    payload_ = input.readBytes();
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
     * A sync challenge: the kind of items it syncs (field 1).
     */
    public static final class getChallenge extends GeneratedMessageLite<getChallenge, getChallenge.Builder>
            implements MessageLiteOrBuilder {
        private static final getChallenge DEFAULT_INSTANCE;
        private static volatile Parser<getChallenge> PARSER;

        private int type_;

        static {
            DEFAULT_INSTANCE = new getChallenge();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private getChallenge() {
        }

        /**
         * The kind of synced items; a number this side does not know is UNRECOGNIZED.
         */
        public values getType() {
            values type = values.forNumber(type_);
            return type == null ? values.UNRECOGNIZED : type;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (type_ != 0) {
                output.writeEnum(1, type_);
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
                size += CodedOutputStream.computeEnumSize(1, type_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static getChallenge parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<getChallenge, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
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
                    type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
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
                                case 8:
                                    type_ = input.readEnum();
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
}
