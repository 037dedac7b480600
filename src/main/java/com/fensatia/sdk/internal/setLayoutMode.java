/*
 * Defines a protobuf-lite message with three fields that default to zero or empty bytes, one
 * shared immutable default instance, and dynamicMethod as the one entry the protobuf runtime calls
 * to create, merge, parse and obtain the parser. The static AppMultifactor passes the bytes to
 * GeneratedMessageLite.parseFrom, and the runtime fills a new instance through MERGE_FROM_STREAM.
 * Fields equal to their defaults are neither written nor counted, so an all-default message
 * serializes to zero bytes.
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
 * The challenge a "fensatia" push message carries (base64, URL-safe, no wrap), as the push
 * handlers read it: its kind (field 1), the id of the service it is for (field 2, a UUID's 16
 * bytes) and the kind's payload (field 3). The schema is not in the tree: the field numbers are
 * this file's, in the order the handlers use the fields.
 */
public final class setLayoutMode {
    /**
     * A holder for the nested message only; it is never instantiated.
     */
    private setLayoutMode() {
    }

    public static final class getChallenge extends GeneratedMessageLite<getChallenge, getChallenge.Builder>
            implements MessageLiteOrBuilder {
        /**
         * The challenge kinds the handlers take: CONTEXT (a context request, the payload is a
         * Messages.Message) and FORWARD_SYNC (a sync of calls to action or user notifications).
         */
        public enum getAuthId implements Internal.EnumLite {
            /**
             * Wire numbers of the kinds; 0 is also the default, so a message without field 1 reads
             * as CONTEXT.
             */
            CONTEXT(0),
            FORWARD_SYNC(1),
            UNRECOGNIZED(-1);

            private final int value;

            getAuthId(int value) {
                this.value = value;
            }

            @Override
            public int getNumber() {
                return value;
            }

            /**
             * Unknown numbers give null here, and valueOf() turns that into UNRECOGNIZED.
             */
            public static getAuthId forNumber(int value) {
                switch (value) {
                    case 0:
                        return CONTEXT;
                    case 1:
                        return FORWARD_SYNC;
                    default:
                        return null;
                }
            }
        }

        /**
         * Made immutable in the static block and used as the prototype for builders, parsing and
         * the parser.
         */
        private static final getChallenge DEFAULT_INSTANCE;
        /**
         * Created lazily in GET_PARSER; volatile so the double-checked locking there publishes a
         * fully built parser.
         */
        private static volatile Parser<getChallenge> PARSER;

        /**
         * Kept as a raw int so numbers that getAuthId does not know survive parsing.
         */
        private int type_;
        private ByteString serviceId_ = ByteString.EMPTY;
        private ByteString payload_ = ByteString.EMPTY;

        static {
            DEFAULT_INSTANCE = new getChallenge();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private getChallenge() {
        }

        /**
         * The kind; a number this side does not know is UNRECOGNIZED.
         */
        public getAuthId valueOf() {
            getAuthId type = getAuthId.forNumber(type_);
            return type == null ? getAuthId.UNRECOGNIZED : type;
        }

        /**
         * The service id, 16 bytes of a UUID.
         */
        public ByteString AppMultifactor() {
            return serviceId_;
        }

        public ByteString getAuthId() {
            return payload_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Proto3 rules skip fields at their defaults, so writeTo and getSerializedSize must
            // test the same conditions.
            if (type_ != 0) {
                output.writeEnum(1, type_);
            }
            if (!serviceId_.isEmpty()) {
                output.writeBytes(2, serviceId_);
            }
            if (!payload_.isEmpty()) {
                output.writeBytes(3, payload_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means not computed yet; the size is cached on the first call.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (type_ != 0) {
                size += CodedOutputStream.computeEnumSize(1, type_);
            }
            if (!serviceId_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, serviceId_);
            }
            if (!payload_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(3, payload_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parses the decoded bytes of a push message's challenge.
         */
        public static getChallenge AppMultifactor(byte[] data) throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException when the bytes are not a valid encoding.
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
                    // Each field is passed with whether it is non-default on this side and on the
                    // other, and the visitor decides the result.
                    type_ = visitor.visitInt(type_ != 0, type_, other.type_ != 0, other.type_);
                    serviceId_ = visitor.visitByteString(!serviceId_.isEmpty(), serviceId_,
                            !other.serviceId_.isEmpty(), other.serviceId_);
                    payload_ = visitor.visitByteString(!payload_.isEmpty(), payload_,
                            !other.payload_.isEmpty(), other.payload_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag is the field number << 3 | the wire type: 8 is field 1 as a
                            // varint, 18 and 26 are fields 2 and 3 as length-delimited bytes, and
                            // 0 is the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    type_ = input.readEnum();
                                    break;
                                case 18:
                                    serviceId_ = input.readBytes();
                                    break;
                                case 26:
                                    payload_ = input.readBytes();
                                    break;
                                default:
                                    // Unknown fields are skipped; skipField returns false on an
                                    // end-group tag, which also ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // The second test inside the lock keeps two threads from both creating a
                    // parser.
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
