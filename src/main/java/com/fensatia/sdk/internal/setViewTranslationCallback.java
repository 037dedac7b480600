/*
 * Each nested class is a protobuf-lite message built on GeneratedMessageLite in the same way: a
 * frozen DEFAULT_INSTANCE made at class load, a lazily created parser, and a dynamicMethod switch
 * through which the library asks for new instances, builders, merges and stream parsing. Parsing
 * reads tags in a loop, fills the known fields, merges repeated chunks of nested messages through
 * readMessage and drops unknown fields. Writing emits only non-default fields in field-number
 * order, and getSerializedSize computes the length of those same bytes once and caches it.
 * getTitle.getChallenge and valueOf.getAuthId parse incoming bytes. getChallenge.Builder,
 * getAuthId.Builder and Auth.Builder are the only builders with setters, so an answer is assembled
 * from a parsed offline auth plus a newly built button.
 */
package com.fensatia.sdk.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.util.List;

/**
 * The offline auth messages, as the files that use them read and build them: the payload a QR
 * code carries (getTitle), the offline auth in it (valueOf, with its Challenge: title, text,
 * MultiFactor, NameValueItem entries and buttons) and the answer the SDK builds from it and the
 * chosen button (Auth); a button (getChallenge) is read from the offline auth and sent back in the
 * answer. The schema is not in the tree: the field numbers are this file's.
 */
public final class setViewTranslationCallback {
    /**
     * Holds no state; the outer class only groups the nested messages and the shared readMessage
     * helper, so nothing creates an instance of it.
     */
    private setViewTranslationCallback() {
    }

    /**
     * Reads one length-delimited message field, merging it into the one already read, as a
     * repeated occurrence of a message field does.
     */
    static <T extends GeneratedMessageLite<T, ?>> T readMessage(CodedInputStream input, T current, T defaultInstance,
            ExtensionRegistryLite registry) throws IOException {
        // Parses a fresh message of the field's type from the length-delimited bytes at the
        // stream's current position, using the default instance's parser; a malformed body throws
        // InvalidProtocolBufferException, which the calling MERGE_FROM_STREAM then wraps.
        T read = input.readMessage(defaultInstance.getParserForType(), registry);
        // First occurrence of the field: the parsed message is used as it is.
        if (current == null) {
            return read;
        }
        // A later occurrence merges into the earlier one instead of replacing it. For example, two
        // field-4 chunks in valueOf, the first with title "A" and the second with text "B", give
        // one challenge holding both; a non-empty string in the second chunk wins, and repeated
        // fields are appended.
        GeneratedMessageLite.Builder<T, ?> builder = current.toBuilder();
        builder.mergeFrom(read);
        // buildPartial skips the initialization check that build would run; toBuilder works on a
        // copy, so current itself is left unchanged.
        return builder.buildPartial();
    }

    /**
     * The offline auth payload (base64 in a QR code): the URL of the service it is for (field 1)
     * and the encrypted offline auth (field 2).
     */
    public static final class getTitle extends GeneratedMessageLite<getTitle, getTitle.Builder>
            implements MessageLiteOrBuilder {
        /**
         * Shared empty, frozen instance: it is the default returned for an absent field, the base
         * of the parser and the starting point of every builder.
         */
        private static final getTitle DEFAULT_INSTANCE;
        /**
         * Created lazily on the first GET_PARSER request; volatile so that the double-checked
         * locking there publishes a fully built parser to other threads.
         */
        private static volatile Parser<getTitle> PARSER;

        /**
         * Proto3-style defaults: an absent string field reads as empty, never null, and an empty
         * value is not written back.
         */
        private String serviceUrl_ = "";
        private String payload_ = "";

        static {
            // Built and frozen once at class load, before any parser or builder can ask for it.
            DEFAULT_INSTANCE = new getTitle();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private: instances come only from NEW_MUTABLE_INSTANCE, which the library requests for
         * parsing and for builders.
         */
        private getTitle() {
        }

        /**
         * The URL of the service the offline auth is for.
         */
        public String values() {
            return serviceUrl_;
        }

        /**
         * The encrypted offline auth.
         */
        public String getPayload() {
            return payload_;
        }

        /**
         * Parses a whole payload. An empty array gives an instance whose two strings are both
         * empty, while truncated data or a string that is not valid UTF-8 throws
         * InvalidProtocolBufferException. The Builder has no setters, so parsing is the only way
         * to get a non-default instance.
         */
        public static getTitle getChallenge(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Writes field 1 before field 2 and skips any empty string, so an instance with both
         * strings empty writes nothing; the order and the skip rules must match getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!serviceUrl_.isEmpty()) {
                output.writeString(1, serviceUrl_);
            }
            if (!payload_.isEmpty()) {
                output.writeString(2, payload_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize starts at -1 in GeneratedMessageLite; once computed, the size
            // is cached for the life of this instance.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!serviceUrl_.isEmpty()) {
                // Example: a 5-character ASCII URL costs 1 tag byte, 1 length byte and 5 data
                // bytes, so 7; an empty payload adds nothing.
                size += CodedOutputStream.computeStringSize(1, serviceUrl_);
            }
            if (!payload_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, payload_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Has no setters: what it builds is a copy of the default instance or of a message merged
         * into it.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<getTitle, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * The library routes all of its reflective work through this switch: creating instances
         * and builders, freezing, merging, stream parsing, and looking up the default instance and
         * the parser.
         */
        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new getTitle();
                // A non-null result tells the library that the message is initialized; with no
                // required fields, every instance counts as initialized.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // There are no repeated or nested-message fields to freeze, so nothing is done
                // here.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Walks every field with the library's visitor, which it uses for merging and
                // comparing; under a merge, a non-empty string in other replaces this one's, and
                // an empty one leaves it as it was.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    getTitle other = (getTitle) arg1;
                    serviceUrl_ = visitor.visitString(!serviceUrl_.isEmpty(), serviceUrl_, !other.serviceUrl_.isEmpty(), other.serviceUrl_);
                    payload_ = visitor.visitString(!payload_.isEmpty(), payload_, !other.payload_.isEmpty(), other.payload_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag is the field number shifted left by 3 and ORed with the wire
                            // type: 10 is field 1 length-delimited and 18 is field 2; readTag
                            // returns 0 at the end of the input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException; if field 1 appears twice, the
                                // later value wins.
                                case 10:
                                    serviceUrl_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    payload_ = input.readStringRequireUtf8();
                                    break;
                                default:
                                    // Any other field is read past and dropped rather than kept,
                                    // so writing this message back emits only fields 1 and 2;
                                    // skipField returns false on an end-group tag, which ends the
                                    // loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the parse error travels
                        // wrapped in a RuntimeException, carrying the partly filled message as its
                        // unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into an
                        // InvalidProtocolBufferException with the same message, so the wrapped
                        // cause is always of that one type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    // The return value is not the parsed result: parsing fills this instance in
                    // place.
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronized read skips the lock once the
                    // parser exists, and the second check under the class lock stops two threads
                    // from each creating one.
                    if (PARSER == null) {
                        synchronized (getTitle.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any request this message does not handle fails loudly instead of returning
                    // null.
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * An offline auth, as decrypted from the payload: the protocol version its answer is built
     * for (field 1), its id (field 2), its timestamp (field 3) and its challenge (field 4).
     */
    public static final class valueOf extends GeneratedMessageLite<valueOf, valueOf.Builder>
            implements MessageLiteOrBuilder {
        /**
         * Same frozen-default pattern as getTitle; it is also what getAuthId's parser starts from
         * and what readMessage uses when Auth's field 1 is parsed.
         */
        private static final valueOf DEFAULT_INSTANCE;
        private static volatile Parser<valueOf> PARSER;

        private String version_ = "";
        private String id_ = "";
        /**
         * int64 field: 0 means absent and is never written; a negative value would take 10 bytes
         * as a varint.
         */
        private long timestamp_;
        /**
         * Null until field 4 is read.
         */
        private Challenge challenge_;

        static {
            DEFAULT_INSTANCE = new valueOf();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private valueOf() {
        }

        /**
         * The protocol version (major.minor) the answer is built for.
         */
        public String valueOf() {
            return version_;
        }

        public String getId() {
            return id_;
        }

        public long getTimestamp() {
            return timestamp_;
        }

        /**
         * Never returns null, so callers can read the title or buttons of an absent challenge and
         * get empty values; absent and empty read alike here.
         */
        public Challenge getChallenge() {
            return challenge_ == null ? Challenge.DEFAULT_INSTANCE : challenge_;
        }

        /**
         * Parses a decrypted offline auth: malformed bytes throw InvalidProtocolBufferException,
         * and an empty array gives an instance with every field at its default.
         */
        public static valueOf getAuthId(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Also runs when Auth writes this message as its field 1, so the answer carries the
         * offline auth as parsed, without any fields the parser skipped.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!version_.isEmpty()) {
                output.writeString(1, version_);
            }
            if (!id_.isEmpty()) {
                output.writeString(2, id_);
            }
            // Zero is treated as absent, so a timestamp of 0 is not written and reads back as 0
            // all the same.
            if (timestamp_ != 0L) {
                output.writeInt64(3, timestamp_);
            }
            // A present challenge is written even when all its fields are empty, as tag 34
            // followed by a zero length.
            if (challenge_ != null) {
                output.writeMessage(4, challenge_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!version_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, version_);
            }
            if (!id_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, id_);
            }
            if (timestamp_ != 0L) {
                // Example: a timestamp of 1 takes 1 tag byte plus 1 varint byte, so 2; larger
                // values need one more varint byte for every further 7 bits.
                size += CodedOutputStream.computeInt64Size(3, timestamp_);
            }
            if (challenge_ != null) {
                // computeMessageSize asks the challenge for its own, also memoized, size and adds
                // the tag and the length prefix.
                size += CodedOutputStream.computeMessageSize(4, challenge_);
            }
            memoizedSerializedSize = size;
            return size;
        }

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
                // There are no required fields, so this always reports the message as initialized.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    valueOf other = (valueOf) arg1;
                    version_ = visitor.visitString(!version_.isEmpty(), version_, !other.version_.isEmpty(), other.version_);
                    id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                    // The has-flags for the timestamp are non-zero tests, so a merge from a
                    // message whose timestamp is 0 keeps this one's.
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L, other.timestamp_);
                    // Under a merge, the two challenges are merged field by field when both sides
                    // have one; otherwise whichever side has one is kept.
                    challenge_ = visitor.visitMessage(challenge_, other.challenge_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    // The registry is passed on so that the nested challenge is parsed with the
                    // same extension registry.
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    version_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    id_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 24 is field 3 with wire type 0 (varint).
                                case 24:
                                    timestamp_ = input.readInt64();
                                    break;
                                // Tag 34 is field 4, length-delimited; a second field-4 chunk
                                // merges into the first through readMessage instead of replacing
                                // it.
                                case 34:
                                    challenge_ = readMessage(input, challenge_, Challenge.DEFAULT_INSTANCE, registry);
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
                    // As in getTitle, the parsed values now live in this instance; the returned
                    // default is not the result.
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
                    // Lazily created once and shared by every later parse of this message.
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * A button of an offline auth, and the chosen one in an answer from protocol version 2.0 on:
     * whether it asks for a PIN (field 1), its role (field 2), its label (field 3) and, in an
     * answer, the PIN entered (field 4).
     */
    public static final class getChallenge extends GeneratedMessageLite<getChallenge, getChallenge.Builder>
            implements MessageLiteOrBuilder, ActionButtons.Definition {
        /**
         * Same frozen-default pattern; also the parser source for every button that Challenge
         * reads from field 5.
         */
        private static final getChallenge DEFAULT_INSTANCE;
        private static volatile Parser<getChallenge> PARSER;

        /**
         * Nested message kept as null when absent; pinSetting substitutes the default, whose
         * isEnabled is false.
         */
        private getAuthId pinKind_;
        private String role_ = "";
        private String label_ = "";
        /**
         * Written only when non-empty, so a button sent without a PIN adds no field-4 bytes.
         */
        private String pin_ = "";

        static {
            DEFAULT_INSTANCE = new getChallenge();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private getChallenge() {
        }

        /**
         * Each call returns a new builder over a copy of the empty default, leaving the default
         * instance itself frozen.
         */
        public static Builder getChallenge() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * label, role and pinSetting implement ActionButtons.Definition, so a parsed button can be
         * handed on as a definition without copying its fields.
         */
        @Override
        public String label() {
            return label_;
        }

        @Override
        public String role() {
            return role_;
        }

        @Override
        public getAuthId pinSetting() {
            return pinKind_ == null ? getAuthId.DEFAULT_INSTANCE : pinKind_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // A present pinKind_ is written even when it asks for no PIN: its body is then empty,
            // so field 1 costs 2 bytes, tag 10 and length 0.
            if (pinKind_ != null) {
                output.writeMessage(1, pinKind_);
            }
            if (!role_.isEmpty()) {
                output.writeString(2, role_);
            }
            if (!label_.isEmpty()) {
                output.writeString(3, label_);
            }
            if (!pin_.isEmpty()) {
                output.writeString(4, pin_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Must mirror writeTo: each field counted here has to be written there under the same
            // condition, or the length prefix that an enclosing Auth writes would not match the
            // bytes that follow it.
            if (pinKind_ != null) {
                size += CodedOutputStream.computeMessageSize(1, pinKind_);
            }
            if (!role_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, role_);
            }
            if (!label_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, label_);
            }
            if (!pin_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, pin_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Setters return the builder so that calls chain; copyOnWrite copies the instance first if
         * a message was already built from this builder, so a built message is not changed
         * afterwards.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<getChallenge, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Sets whether the button asks for a PIN.
             */
            public Builder valueOf(getAuthId pinKind) {
                // Proto3 fields cannot hold null, so null is rejected here at once rather than
                // failing later at write time.
                if (pinKind == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.pinKind_ = pinKind;
                return this;
            }

            /**
             * Sets the button's role.
             */
            public Builder getAuthId(String role) {
                if (role == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.role_ = role;
                return this;
            }

            /**
             * Sets the button's label.
             */
            public Builder getChallenge(String label) {
                if (label == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.label_ = label;
                return this;
            }

            /**
             * Sets the PIN entered for the button.
             */
            public Builder valueOf(String pin) {
                // Overloads valueOf(getAuthId): the argument type picks the field, a String
                // setting the PIN and a getAuthId setting the PIN kind.
                if (pin == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.pin_ = pin;
                return this;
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
                    // visitMessage handles the nested PIN kind, while the strings use non-empty as
                    // their has-flag.
                    pinKind_ = visitor.visitMessage(pinKind_, other.pinKind_);
                    role_ = visitor.visitString(!role_.isEmpty(), role_, !other.role_.isEmpty(), other.role_);
                    label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
                    pin_ = visitor.visitString(!pin_.isEmpty(), pin_, !other.pin_.isEmpty(), other.pin_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // Tag 10 here is field 1 as a nested message, not a string;
                                    // repeated chunks of it merge through readMessage.
                                    pinKind_ = readMessage(input, pinKind_, getAuthId.DEFAULT_INSTANCE, registry);
                                    break;
                                case 18:
                                    role_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    label_ = input.readStringRequireUtf8();
                                    break;
                                // Tag 34 is field 4, the PIN string.
                                case 34:
                                    pin_ = input.readStringRequireUtf8();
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
                    // One parser per class, shared by every button parsed afterwards.
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * The button's PIN kind: whether it asks for a PIN (field 1).
         */
        public static final class getAuthId extends GeneratedMessageLite<getAuthId, getAuthId.Builder>
                implements MessageLiteOrBuilder, ActionButtons.PinSetting {
            private static final getAuthId DEFAULT_INSTANCE;
            private static volatile Parser<getAuthId> PARSER;

            /**
             * Defaults to false; false is never written, so a PIN kind that asks for no PIN
             * serializes to zero bytes.
             */
            private boolean pinRequired_;

            static {
                DEFAULT_INSTANCE = new getAuthId();
                DEFAULT_INSTANCE.makeImmutable();
            }

            private getAuthId() {
            }

            /**
             * New builder over a copy of the empty default; pair it with valueOf(boolean) and
             * getChallenge() to get a built instance.
             */
            public static Builder values() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            @Override
            public boolean isEnabled() {
                return pinRequired_;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if (pinRequired_) {
                    // Example: true writes tag 8 and the byte 1, two bytes in all.
                    output.writeBool(1, pinRequired_);
                }
            }

            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if (pinRequired_) {
                    size += CodedOutputStream.computeBoolSize(1, pinRequired_);
                }
                memoizedSerializedSize = size;
                return size;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<getAuthId, Builder>
                    implements MessageLiteOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                /**
                 * Sets whether the button asks for a PIN.
                 */
                public Builder valueOf(boolean pinRequired) {
                    // copyOnWrite runs first, so an instance already returned by getChallenge()
                    // keeps its old value.
                    copyOnWrite();
                    instance.pinRequired_ = pinRequired;
                    return this;
                }

                /**
                 * Returns the built, frozen message; later setter calls on this builder work on a
                 * copy.
                 */
                public getAuthId getChallenge() {
                    return build();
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
                        // The value doubles as its own has-flag. Under a merge, a true in other
                        // sets this one to true, while a false in other leaves this one as it was:
                        // this true, other false stays true.
                        pinRequired_ = visitor.visitBoolean(pinRequired_, pinRequired_, other.pinRequired_, other.pinRequired_);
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
                                    // Tag 8 is field 1 with wire type 0; any non-zero varint reads
                                    // as true.
                                    case 8:
                                        pinRequired_ = input.readBool();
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
                        // Parsing has filled this instance; the default returned here is not the
                        // result.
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
    }

    /**
     * The challenge of an offline auth: its title (field 1), text (field 2), multi-factor part
     * (field 3), name/value entries (field 4) and buttons (field 5).
     */
    public static final class Challenge extends GeneratedMessageLite<Challenge, Challenge.Builder>
            implements MessageLiteOrBuilder {
        /**
         * Same frozen-default pattern; valueOf.getChallenge returns this default when field 4 was
         * absent.
         */
        private static final Challenge DEFAULT_INSTANCE;
        private static volatile Parser<Challenge> PARSER;

        private String title_ = "";
        private String text_ = "";
        private MultiFactor multiFactor_;
        /**
         * Starts as the library's shared empty list, which cannot be modified; parsing swaps in a
         * mutable copy before the first add.
         */
        private Internal.ProtobufList<NameValueItem> nameValues_ = emptyProtobufList();
        /**
         * Buttons keep the order in which their field-5 entries appear in the input.
         */
        private Internal.ProtobufList<getChallenge> buttons_ = emptyProtobufList();

        static {
            DEFAULT_INSTANCE = new Challenge();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Challenge() {
        }

        public String getTitle() {
            return title_;
        }

        public String getText() {
            return text_;
        }

        /**
         * Tells an absent multi-factor part from a present one with appPin false, which
         * getMultiFactor alone cannot do.
         */
        public boolean hasMultiFactor() {
            return multiFactor_ != null;
        }

        public MultiFactor getMultiFactor() {
            return multiFactor_ == null ? MultiFactor.DEFAULT_INSTANCE : multiFactor_;
        }

        /**
         * Returns the internal list itself; after a parse or build it has been frozen by
         * MAKE_IMMUTABLE, so callers can read it but not add to it.
         */
        public List<NameValueItem> getNameValues() {
            return nameValues_;
        }

        public List<getChallenge> getButtons() {
            return buttons_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!title_.isEmpty()) {
                output.writeString(1, title_);
            }
            if (!text_.isEmpty()) {
                output.writeString(2, text_);
            }
            if (multiFactor_ != null) {
                output.writeMessage(3, multiFactor_);
            }
            // Each list element is written as its own field-4 entry, in list order; an empty list
            // writes nothing.
            for (int i = 0; i < nameValues_.size(); i++) {
                output.writeMessage(4, nameValues_.get(i));
            }
            for (int i = 0; i < buttons_.size(); i++) {
                output.writeMessage(5, buttons_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!title_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, title_);
            }
            if (!text_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, text_);
            }
            if (multiFactor_ != null) {
                size += CodedOutputStream.computeMessageSize(3, multiFactor_);
            }
            for (int i = 0; i < nameValues_.size(); i++) {
                // Example: two name/value entries whose bodies are 3 bytes each add 2 × (1 tag
                // byte + 1 length byte + 3) = 10.
                size += CodedOutputStream.computeMessageSize(4, nameValues_.get(i));
            }
            for (int i = 0; i < buttons_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(5, buttons_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Challenge, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Challenge();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes both lists so that a built or parsed challenge can be shared; the
                // library runs this when it makes the message immutable after a build or a parse.
                case MAKE_IMMUTABLE:
                    nameValues_.makeImmutable();
                    buttons_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Challenge other = (Challenge) arg1;
                    title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
                    text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
                    multiFactor_ = visitor.visitMessage(multiFactor_, other.multiFactor_);
                    // Under a merge, other's list entries are appended after this one's.
                    nameValues_ = visitor.visitList(nameValues_, other.nameValues_);
                    buttons_ = visitor.visitList(buttons_, other.buttons_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    title_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    text_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    multiFactor_ = readMessage(input, multiFactor_, MultiFactor.DEFAULT_INSTANCE, registry);
                                    break;
                                case 34:
                                    // isModifiable is false for the shared empty list and for a
                                    // frozen list, so copying first keeps the add from failing.
                                    // Example: with three field-5 entries, the first copies the
                                    // list once and the next two are added directly.
                                    if (!nameValues_.isModifiable()) {
                                        nameValues_ = mutableCopy(nameValues_);
                                    }
                                    // Each field-4 chunk is parsed as a separate entry and
                                    // appended, unlike the singular message fields, which
                                    // readMessage merges.
                                    nameValues_.add(input.readMessage(NameValueItem.DEFAULT_INSTANCE.getParserForType(), registry));
                                    break;
                                case 42:
                                    if (!buttons_.isModifiable()) {
                                        buttons_ = mutableCopy(buttons_);
                                    }
                                    buttons_.add(input.readMessage(getChallenge.DEFAULT_INSTANCE.getParserForType(), registry));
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
                        synchronized (Challenge.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    // Shared parser for challenges, used both directly and through readMessage
                    // from valueOf.
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * The multi-factor part of an offline auth's challenge: whether it asks for the app PIN
     * (field 1).
     */
    public static final class MultiFactor extends GeneratedMessageLite<MultiFactor, MultiFactor.Builder>
            implements MessageLiteOrBuilder {
        /**
         * Same frozen-default pattern; getMultiFactor returns this default when field 3 was
         * absent.
         */
        private static final MultiFactor DEFAULT_INSTANCE;
        private static volatile Parser<MultiFactor> PARSER;

        /**
         * False by default, so a challenge without a multi-factor part reads as not asking for the
         * app PIN.
         */
        private boolean appPin_;

        static {
            DEFAULT_INSTANCE = new MultiFactor();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private MultiFactor() {
        }

        public boolean isAppPin() {
            return appPin_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (appPin_) {
                // Only true is written, as tag 8 and the byte 1.
                output.writeBool(1, appPin_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (appPin_) {
                size += CodedOutputStream.computeBoolSize(1, appPin_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MultiFactor, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MultiFactor();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    MultiFactor other = (MultiFactor) arg1;
                    // As in the button's PIN kind, a merge can turn false into true but never true
                    // into false.
                    appPin_ = visitor.visitBoolean(appPin_, appPin_, other.appPin_, other.appPin_);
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
                                    // Any non-zero varint reads as true.
                                    appPin_ = input.readBool();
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
                        synchronized (MultiFactor.class) {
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
     * A name/value entry of an offline auth's challenge: the name (field 1) and value (field 2).
     */
    public static final class NameValueItem extends GeneratedMessageLite<NameValueItem, NameValueItem.Builder>
            implements MessageLiteOrBuilder {
        /**
         * Same frozen-default pattern; it is the parser source for every field-4 entry of a
         * challenge.
         */
        private static final NameValueItem DEFAULT_INSTANCE;
        private static volatile Parser<NameValueItem> PARSER;

        /**
         * Both strings are empty, never null, when absent; entries with the same name are kept as
         * separate entries in the challenge's list.
         */
        private String name_ = "";
        private String value_ = "";

        static {
            DEFAULT_INSTANCE = new NameValueItem();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private NameValueItem() {
        }

        public String getName() {
            return name_;
        }

        public String getValue() {
            return value_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // An entry with an empty name and value writes nothing, yet a challenge still writes
            // it as a field-4 entry of length 0.
            if (!name_.isEmpty()) {
                output.writeString(1, name_);
            }
            if (!value_.isEmpty()) {
                output.writeString(2, value_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, name_);
            }
            if (!value_.isEmpty()) {
                // Example: name "a" and value "b" give 3 + 3 = 6 bytes.
                size += CodedOutputStream.computeStringSize(2, value_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NameValueItem, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new NameValueItem();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    NameValueItem other = (NameValueItem) arg1;
                    name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                    value_ = visitor.visitString(!value_.isEmpty(), value_, !other.value_.isEmpty(), other.value_);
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
                                    name_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    value_ = input.readStringRequireUtf8();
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
                        synchronized (NameValueItem.class) {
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
     * The answer to an offline auth: the offline auth (field 1) and the chosen button, by its
     * label (field 2, before protocol version 2.0) or as a button descriptor (field 3).
     */
    public static final class Auth extends GeneratedMessageLite<Auth, Auth.Builder>
            implements MessageLiteOrBuilder {
        /**
         * Same frozen-default pattern; values() copies it to start each new answer.
         */
        private static final Auth DEFAULT_INSTANCE;
        private static volatile Parser<Auth> PARSER;

        /**
         * The offline auth as parsed, written again in full as field 1; null until the builder
         * sets it.
         */
        private valueOf offlineAuth_;
        /**
         * Empty unless set, and an empty label is not written.
         */
        private String label_ = "";
        private getChallenge button_;

        static {
            DEFAULT_INSTANCE = new Auth();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Auth() {
        }

        /**
         * Starts an answer: set the offline auth with getAuthId and the chosen button with
         * valueOf(String) or AppMultifactor, in any order, then call getChallenge().
         */
        public static Builder values() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in number order, 1, 2, 3, matching getSerializedSize; a builder
            // that sets only one of label and button writes only that one.
            if (offlineAuth_ != null) {
                output.writeMessage(1, offlineAuth_);
            }
            if (!label_.isEmpty()) {
                output.writeString(2, label_);
            }
            if (button_ != null) {
                output.writeMessage(3, button_);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (offlineAuth_ != null) {
                size += CodedOutputStream.computeMessageSize(1, offlineAuth_);
            }
            if (!label_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, label_);
            }
            if (button_ != null) {
                // Asks the button for its own memoized size, which includes a present PIN kind
                // even when it asks for no PIN.
                size += CodedOutputStream.computeMessageSize(3, button_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Auth, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Sets the offline auth answered.
             */
            public Builder getAuthId(valueOf offlineAuth) {
                // A null offline auth is rejected at once, before copyOnWrite.
                if (offlineAuth == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.offlineAuth_ = offlineAuth;
                return this;
            }

            /**
             * Sets the chosen button's label.
             */
            public Builder valueOf(String label) {
                if (label == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.label_ = label;
                return this;
            }

            /**
             * Sets the chosen button from a descriptor builder.
             */
            public Builder AppMultifactor(getChallenge.Builder button) {
                // button.build() freezes the given builder's current state; changes made to that
                // builder afterwards do not reach this answer.
                copyOnWrite();
                instance.button_ = button.build();
                return this;
            }

            /**
             * Returns the built, frozen answer; further setter calls on this builder copy it
             * first.
             */
            public Auth getChallenge() {
                return build();
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Auth();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Auth other = (Auth) arg1;
                    offlineAuth_ = visitor.visitMessage(offlineAuth_, other.offlineAuth_);
                    // Under a merge, a non-empty label in other replaces this one's, and the
                    // offline auth and button are merged as nested messages.
                    label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
                    button_ = visitor.visitMessage(button_, other.button_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // Tag 10 here is field 1, a nested offline auth, merged with
                                    // any earlier field-1 chunk.
                                    offlineAuth_ = readMessage(input, offlineAuth_, valueOf.DEFAULT_INSTANCE, registry);
                                    break;
                                case 18:
                                    // Tag 18 is field 2, the label string.
                                    label_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    // Tag 26 is field 3, the button descriptor, merged like field
                                    // 1 when it repeats.
                                    button_ = readMessage(input, button_, getChallenge.DEFAULT_INSTANCE, registry);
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
                    // Parsing has filled this instance; the default returned here is not the
                    // result.
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Auth.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    // Lazily created once, like the parsers of the other messages here.
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
