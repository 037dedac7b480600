package com.fensatia.sdk.internal;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;

/**
 * The offline auth messages, as the files that use them read and build them: the payload a QR
 * code carries (getTitle), the offline auth in it (valueOf) and the answer the SDK builds from it
 * and the chosen button (Auth, with its button descriptor getChallenge). The schema is not in the
 * tree: the field numbers are this file's, in the order the callers use the fields.
 */
public final class setViewTranslationCallback {
    private setViewTranslationCallback() {
    }

    /**
     * Reads one length-delimited message field, merging it into the one already read, as a
     * repeated occurrence of a message field does.
     */
    static <T extends GeneratedMessageLite<T, ?>> T readMessage(CodedInputStream input, T current, T defaultInstance,
            ExtensionRegistryLite registry) throws IOException {
        T read = input.readMessage(defaultInstance.getParserForType(), registry);
        if (current == null) {
            return read;
        }
        GeneratedMessageLite.Builder<T, ?> builder = current.toBuilder();
        builder.mergeFrom(read);
        return builder.buildPartial();
    }

    /**
     * The offline auth payload (base64 in a QR code): the URL of the service it is for (field 1)
     * and the encrypted offline auth (field 2).
     */
    public static final class getTitle extends GeneratedMessageLite<getTitle, getTitle.Builder>
            implements MessageLiteOrBuilder {
        private static final getTitle DEFAULT_INSTANCE;
        private static volatile Parser<getTitle> PARSER;

        private String serviceUrl_ = "";
        private String payload_ = "";

        static {
            DEFAULT_INSTANCE = new getTitle();
            DEFAULT_INSTANCE.makeImmutable();
        }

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

        public static getTitle getChallenge(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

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
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!serviceUrl_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, serviceUrl_);
            }
            if (!payload_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, payload_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<getTitle, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        protected Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new getTitle();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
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
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    serviceUrl_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    payload_ = input.readStringRequireUtf8();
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
                        synchronized (getTitle.class) {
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
     * An offline auth, as decrypted from the payload: the protocol version its answer is built
     * for (field 1).
     */
    public static final class valueOf extends GeneratedMessageLite<valueOf, valueOf.Builder>
            implements MessageLiteOrBuilder {
        private static final valueOf DEFAULT_INSTANCE;
        private static volatile Parser<valueOf> PARSER;

        private String version_ = "";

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

        public static valueOf getAuthId(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!version_.isEmpty()) {
                output.writeString(1, version_);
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
                                    version_ = input.readStringRequireUtf8();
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
     * The chosen button of an offline auth answered from protocol version 2.0 on: whether it asks
     * for a PIN (field 1), its role (field 2), its label (field 3) and the PIN entered (field 4).
     */
    public static final class getChallenge extends GeneratedMessageLite<getChallenge, getChallenge.Builder>
            implements MessageLiteOrBuilder {
        private static final getChallenge DEFAULT_INSTANCE;
        private static volatile Parser<getChallenge> PARSER;

        private getAuthId pinKind_;
        private String role_ = "";
        private String label_ = "";
        private String pin_ = "";

        static {
            DEFAULT_INSTANCE = new getChallenge();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private getChallenge() {
        }

        public static Builder getChallenge() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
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

        public static final class Builder extends GeneratedMessageLite.Builder<getChallenge, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Sets whether the button asks for a PIN.
             */
            public Builder valueOf(getAuthId pinKind) {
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
                                    pinKind_ = readMessage(input, pinKind_, getAuthId.DEFAULT_INSTANCE, registry);
                                    break;
                                case 18:
                                    role_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    label_ = input.readStringRequireUtf8();
                                    break;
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
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * The button's PIN kind: whether it asks for a PIN (field 1).
         */
        public static final class getAuthId extends GeneratedMessageLite<getAuthId, getAuthId.Builder>
                implements MessageLiteOrBuilder {
            private static final getAuthId DEFAULT_INSTANCE;
            private static volatile Parser<getAuthId> PARSER;

            private boolean pinRequired_;

            static {
                DEFAULT_INSTANCE = new getAuthId();
                DEFAULT_INSTANCE.makeImmutable();
            }

            private getAuthId() {
            }

            public static Builder values() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if (pinRequired_) {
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
                    copyOnWrite();
                    instance.pinRequired_ = pinRequired;
                    return this;
                }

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
     * The answer to an offline auth: the offline auth (field 1) and the chosen button, by its
     * label (field 2, before protocol version 2.0) or as a button descriptor (field 3).
     */
    public static final class Auth extends GeneratedMessageLite<Auth, Auth.Builder>
            implements MessageLiteOrBuilder {
        private static final Auth DEFAULT_INSTANCE;
        private static volatile Parser<Auth> PARSER;

        private valueOf offlineAuth_;
        private String label_ = "";
        private getChallenge button_;

        static {
            DEFAULT_INSTANCE = new Auth();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Auth() {
        }

        public static Builder values() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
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
                copyOnWrite();
                instance.button_ = button.build();
                return this;
            }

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
                                    offlineAuth_ = readMessage(input, offlineAuth_, valueOf.DEFAULT_INSTANCE, registry);
                                    break;
                                case 18:
                                    label_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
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
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
