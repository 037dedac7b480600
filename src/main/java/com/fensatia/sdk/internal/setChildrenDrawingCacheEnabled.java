/*
 * Reads and writes two protobuf-lite messages by hand. The first is a call to action, with its
 * kind, opaque content and expiry. The second is the auth id that an AUTH call to action's content
 * holds. A caller parses the outer message with valueOf(ByteString), checks AppMultifactor() for
 * AUTH, then parses getChallenge() with AppMultifactor.values. Each message keeps its fields in
 * private members that only the MERGE_FROM_STREAM branch of dynamicMethod fills, and writes back
 * only fields that differ from their defaults. Each class shares one frozen default instance,
 * which parsing is based on, and one lazily built parser.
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
 * The call-to-action messages a forward_sync item of kind CALL_TO_ACTION carries, as far as the
 * files in the build read them: the call to action (valueOf) and an AUTH call to action's content
 * (AppMultifactor). The schema is not in the tree: the field and enum numbers are this file's.
 */
public final class setChildrenDrawingCacheEnabled {
    /**
     * Only a holder for the two nested message classes, so it is never instantiated.
     */
    private setChildrenDrawingCacheEnabled() {
    }

    /**
     * A call to action: its kind (field 1), the kind's content (field 2) and the time it holds until
     * (field 3).
     */
    public static final class valueOf extends GeneratedMessageLite<valueOf, valueOf.Builder>
            implements MessageLiteOrBuilder {
        /**
         * The kinds of call to action; AUTH is the one the SDK knows (CallToActionType.AUTH).
         */
        public enum valueOf_2 implements Internal.EnumLite {
            /**
             * AUTH is the only wire number that forNumber maps; every other number, including -1,
             * yields null.
             */
            AUTH(0),
            /**
             * Never read from or written to the wire; AppMultifactor() returns it when type_ holds
             * a number that forNumber does not know.
             */
            UNRECOGNIZED(-1);

            private final int value;

            valueOf_2(int value) {
                this.value = value;
            }

            @Override
            public int getNumber() {
                return value;
            }

            /**
             * Returns null rather than throwing, so a newer kind sent by the server does not make
             * parsing fail.
             */
            public static valueOf_2 forNumber(int value) {
                return value == 0 ? AUTH : null;
            }
        }

        private static final valueOf DEFAULT_INSTANCE;
        private static volatile Parser<valueOf> PARSER;

        /**
         * Holds the raw wire number, so an unknown kind survives a parse and a rewrite unchanged.
         */
        private int type_;
        private ByteString content_ = ByteString.EMPTY;
        /**
         * Zero stands for both an absent and an explicit zero expiry, since writeTo omits a zero.
         */
        private long expiry_;

        static {
            // The frozen default instance is the prototype that parseFrom and the builder start
            // from, and it is what callers see for empty input.
            DEFAULT_INSTANCE = new valueOf();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private valueOf() {
        }

        /**
         * Maps type_ through forNumber. For example, type_ 0 gives AUTH, while type_ 5 gives null
         * and so UNRECOGNIZED.
         */
        public valueOf_2 AppMultifactor() {
            valueOf_2 type = valueOf_2.forNumber(type_);
            return type == null ? valueOf_2.UNRECOGNIZED : type;
        }

        public ByteString getChallenge() {
            return content_;
        }

        /**
         * The time the call to action holds until (field 3), as getTransitionAlpha reads it.
         */
        public long valueOf() {
            return expiry_;
        }

        /**
         * Parses a synced call-to-action item's content.
         */
        public static valueOf valueOf(ByteString data) throws InvalidProtocolBufferException {
            // Empty data yields a message with all fields at their defaults: kind AUTH, empty
            // content, expiry 0. Malformed bytes throw InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Follows proto3 rules: a field at its default value is not written at all. An AUTH
            // call to action with no content or expiry therefore serializes to zero bytes.
            if (type_ != 0) {
                output.writeEnum(1, type_);
            }
            if (!content_.isEmpty()) {
                output.writeBytes(2, content_);
            }
            if (expiry_ != 0L) {
                output.writeInt64(3, expiry_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached value is valid only because
            // the fields cannot change after parsing.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (type_ != 0) {
                size += CodedOutputStream.computeEnumSize(1, type_);
            }
            if (!content_.isEmpty()) {
                // For example, 16 bytes of content cost 1 tag byte, plus 1 length byte, plus 16
                // data bytes, which is 18.
                size += CodedOutputStream.computeBytesSize(2, content_);
            }
            if (expiry_ != 0L) {
                size += CodedOutputStream.computeInt64Size(3, expiry_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Has no setters, so messages come only from parsing, never from building.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<valueOf, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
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
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Merges another message into this one field by field. The boolean flags tell the
                // visitor which side holds a non-default value.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    valueOf other = (valueOf) arg1;
                    type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
                    content_ = visitor.visitByteString(!content_.isEmpty(), content_, !other.content_.isEmpty(), other.content_);
                    expiry_ = visitor.visitLong(expiry_ != 0L, expiry_, other.expiry_ != 0L, other.expiry_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Each tag is the field number shifted left by 3, joined with the wire
                            // type. A tag of 0 means the input has ended.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 with wire type 0 (varint), read as the enum
                                // number.
                                case 8:
                                    type_ = input.readEnum();
                                    break;
                                // Tag 18 is field 2 with wire type 2 (length-delimited): (2 << 3)
                                // | 2.
                                case 18:
                                    content_ = input.readBytes();
                                    break;
                                // Tag 24 is field 3 with wire type 0 (varint): (3 << 3) | 0.
                                case 24:
                                    expiry_ = input.readInt64();
                                    break;
                                default:
                                    // Unknown fields are skipped rather than rejected. skipField
                                    // returns false on an end-group tag, which ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The parse error is wrapped in a RuntimeException that carries the partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking on the volatile field, so each class builds only one
                    // parser even when several threads ask at once.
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

    /**
     * The content of an AUTH call to action: the id of the auth it is for (field 1, a UUID's 16 bytes).
     */
    public static final class AppMultifactor extends GeneratedMessageLite<AppMultifactor, AppMultifactor.Builder>
            implements MessageLiteOrBuilder {
        private static final AppMultifactor DEFAULT_INSTANCE;
        private static volatile Parser<AppMultifactor> PARSER;

        /**
         * By the class comment, this holds the 16 bytes of a UUID, but parsing does not check the
         * length; any byte count is accepted.
         */
        private ByteString authId_ = ByteString.EMPTY;

        static {
            DEFAULT_INSTANCE = new AppMultifactor();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private AppMultifactor() {
        }

        public ByteString AppMultifactor() {
            return authId_;
        }

        /**
         * Parses the content of an AUTH call to action.
         */
        public static AppMultifactor values(ByteString data) throws InvalidProtocolBufferException {
            // Empty data yields an empty auth id rather than an error, so a caller must check the
            // length itself.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An empty auth id is not written, so the serialized message is then empty.
            if (!authId_.isEmpty()) {
                output.writeBytes(1, authId_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // For example, a 16-byte id takes 1 tag byte, plus 1 length byte, plus 16 data bytes,
            // which is 18.
            if (!authId_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(1, authId_);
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
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    AppMultifactor other = (AppMultifactor) arg1;
                    authId_ = visitor.visitByteString(!authId_.isEmpty(), authId_, !other.authId_.isEmpty(), other.authId_);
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
                                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3)
                                // | 2.
                                case 10:
                                    authId_ = input.readBytes();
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
                    // Uses the same once-only lazy parser setup as the call-to-action message,
                    // locked on this class.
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
}
