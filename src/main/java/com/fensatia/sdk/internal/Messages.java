/*
 * Defines four protobuf-lite messages: Message, with Nested and Challenge inside it, and Entry
 * inside Challenge. Message holds bytes, two int64 values, a string, two repeated Challenge lists
 * and an optional Nested. Challenge holds a label and repeated Entry records, Entry holds two
 * strings, and Nested holds one string. Each type encodes through writeTo and getSerializedSize,
 * which must agree field for field. Each type's dynamicMethod handles creation, freezing,
 * builders, merging and parsing, with cases chosen through the Messages$3 table. Parsing recurses:
 * Message reads Challenge and Nested records through their parser() methods, and Challenge reads
 * Entry records the same way.
 */
package com.fensatia.sdk.internal;

import com.google.protobuf.ByteString;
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

public final class Messages {
    /**
     * Marker interfaces: each one extends MessageLiteOrBuilder and adds no methods, so a message
     * and its Builder share one declared type.
     */
    public interface MessageOrBuilder extends MessageLiteOrBuilder {
    }

    public interface NestedOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ChallengeOrBuilder extends MessageLiteOrBuilder {
    }

    public interface EntryOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Top-level message with seven fields numbered 1 to 7: data as bytes, number and total as
     * int64, name as string, items and extras as repeated Challenge, and nested as a singular
     * Nested. The scalar fields treat zero or empty as "not set", so such values are neither
     * written nor counted in the size. After parsing, an explicit zero cannot be told apart from
     * an absent field.
     */
    public static final class Message extends GeneratedMessageLite<Message, Message.Builder> implements MessageOrBuilder {
        /**
         * Created lazily by the GET_PARSER branch of dynamicMethod. It is volatile so that the
         * double-checked lock there publishes a fully built parser to other threads.
         */
        private static volatile Parser<Message> PARSER;
        // Counters driven by the obfuscated control flow; they hold no message state.
        private static int lastTimestamp = 1;
        /**
         * Shared prototype handed out by parseFrom, by Builder's constructor and by the
         * GET_DEFAULT_INSTANCE branch. The static block freezes it during class initialisation,
         * before any of those can reach it, and it must not be mutated afterwards.
         */
        private static final Message DEFAULT_INSTANCE = new Message();
        private static int lastTextBoxes;
        /**
         * Combined by bitwise OR with the other message's value during a merge visit. It plays no
         * part in writeTo or getSerializedSize.
         */
        private int bitField;
        /**
         * Null means field 7 is absent. writeTo and getSerializedSize test this field directly,
         * while getNested hides the null behind Nested's default instance.
         */
        private Nested nested;
        /**
         * Field 2. Zero means unset, and a later occurrence in the stream replaces an earlier one.
         */
        private long number;
        /**
         * Field 3, with the same zero-means-unset rule as number.
         */
        private long total;
        /**
         * Starts as the ByteString.EMPTY singleton. The visitor branch decides presence by
         * identity against that singleton rather than by length.
         */
        private ByteString data = ByteString.EMPTY;
        /**
         * Field 4. The empty string means unset; parsing assigns readString's result, replacing
         * any earlier value.
         */
        private java.lang.String name = "";
        /**
         * Both lists start as the library's shared empty list, which is not modifiable. The parse
         * branch swaps in a mutable copy before the first add, and MAKE_IMMUTABLE freezes
         * whichever list is held at that point.
         */
        private Internal.ProtobufList<Challenge> items = emptyProtobufList();
        private Internal.ProtobufList<Challenge> extras = emptyProtobufList();

        static {
            // Freezing runs the MAKE_IMMUTABLE branch of dynamicMethod, which locks items and
            // extras on the shared instance. From then on, the parse branch finds them
            // unmodifiable and copies them instead of appending in place.
            DEFAULT_INSTANCE.makeImmutable();
            int i = lastTimestamp + 103;
            lastTextBoxes = i % 128;
            if (i % 2 != 0) {
                ((Message) null).superHashCode();
                throw null;
            }
        }

        /**
         * Supplies the default instance that Builder's constructor starts from.
         */
        static Message access$4300() {
            int i = 2 % 2;
            int timestamp = lastTimestamp;
            int i1 = timestamp + 125;
            lastTextBoxes = i1 % 128;
            Message message;
            if (i1 % 2 != 0) {
                message = DEFAULT_INSTANCE;
                int i2 = 57 / 0;
            } else {
                message = DEFAULT_INSTANCE;
            }
            timestamp += 113;
            lastTextBoxes = timestamp % 128;
            int i2 = timestamp % 2;
            return message;
        }

        /**
         * Private, so within this code new instances come only from the static field initializer
         * and the NEW_MUTABLE_INSTANCE branch of dynamicMethod.
         */
        private Message() {
        }

        /**
         * Returns the stored ByteString itself. ByteString is immutable, so callers cannot change
         * the message through the returned value. An unset field yields ByteString.EMPTY.
         */
        public final ByteString getData() {
            int i = 2 % 2;
            int textBoxes = lastTextBoxes;
            int i1 = textBoxes + 77;
            lastTimestamp = i1 % 128;
            if (i1 % 2 == 0) {
                ((Message) null).superHashCode();
                throw null;
            }
            ByteString data = this.data;
            textBoxes += 77;
            lastTimestamp = textBoxes % 128;
            int i2 = textBoxes % 2;
            return data;
        }

        /**
         * Field 2. It reads 0 both when unset and when explicitly set to 0, since writeTo omits
         * zero.
         */
        public final long getNumber() {
            int i = 2 % 2;
            int textBoxes = lastTextBoxes;
            int i2 = textBoxes + 99;
            lastTimestamp = i2 % 128;
            int i3 = i2 % 2;
            long number = this.number;
            int i4 = textBoxes + 41;
            lastTimestamp = i4 % 128;
            int i5 = i4 % 2;
            return number;
        }

        /**
         * Field 3, with the same zero-means-absent rule as number.
         */
        public final long getTotal() {
            int i = 2 % 2;
            int textBoxes = lastTextBoxes;
            int i2 = textBoxes + 9;
            lastTimestamp = i2 % 128;
            int i3 = i2 % 2;
            long total = this.total;
            int i4 = textBoxes + 15;
            lastTimestamp = i4 % 128;
            int i5 = i4 % 2;
            return total;
        }

        /**
         * Private read of name used by writeTo and getSerializedSize for field 4. An unset name is
         * the empty string, which both methods skip.
         */
        private java.lang.String getNameValue() {
            int i = 2 % 2;
            int i1 = lastTextBoxes + 13;
            int i2 = lastTimestamp = i1 % 128;
            int i3 = i1 % 2;
            java.lang.String str = this.name;
            int i4 = i2 + 59;
            lastTextBoxes = i4 % 128;
            int i5 = i4 % 2;
            return str;
        }

        /**
         * Returns the backing list itself, not a copy. On the default instance that list is frozen
         * by the static block. Callers should treat it as read-only in every case, since any
         * change would alter the message directly.
         */
        public final List<Challenge> getItems() {
            int i = 2 % 2;
            int textBoxes = lastTextBoxes;
            int i2 = textBoxes + 109;
            lastTimestamp = i2 % 128;
            Internal.ProtobufList<Challenge> list;
            if (i2 % 2 == 0) {
                list = this.items;
                int i3 = 55 / 0;
            } else {
                list = this.items;
            }
            textBoxes += 33;
            lastTimestamp = textBoxes % 128;
            int i3 = textBoxes % 2;
            return list;
        }

        /**
         * Same contract as getItems, applied to field 6.
         */
        public final List<Challenge> getExtras() {
            int i = 2 % 2;
            int i2 = lastTimestamp + 123;
            int i3 = i2 % 128;
            lastTextBoxes = i3;
            Internal.ProtobufList<Challenge> list;
            if (i2 % 2 != 0) {
                list = this.extras;
                int i4 = 91 / 0;
            } else {
                list = this.extras;
            }
            i3++;
            lastTimestamp = i3 % 128;
            if (i3 % 2 == 0) {
                ((Message) null).superHashCode();
                throw null;
            }
            return list;
        }

        /**
         * Substitutes Nested's default instance when field 7 is unset, so callers never receive
         * null from here. To learn whether the field was actually present, test the nested field
         * itself, as writeTo does.
         */
        public final Nested getNested() {
            int i = 2 % 2;
            Nested nested = this.nested;
            if (nested == null) {
                int i2 = lastTextBoxes + 21;
                lastTimestamp = i2 % 128;
                int i3 = i2 % 2;
                Nested defaultNested = Nested.getDefaultInstance();
                int i4 = lastTextBoxes + 85;
                lastTimestamp = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return defaultNested;
            }
            return nested;
        }

        /**
         * Writes fields in ascending field-number order, 1 through 7, skipping every scalar equal
         * to its default and a null nested. The bytes produced must total exactly what
         * getSerializedSize reports, because the library sizes its output buffers from that value.
         * Any change to one of the two methods must therefore be mirrored in the other.
         */
        @Override
        public final void writeTo(CodedOutputStream codedOutput) throws IOException {
            int i = 2 % 2;
            int i1 = lastTimestamp + 67;
            lastTextBoxes = i1 % 128;
            int i2 = i1 % 2;
            if (!this.data.isEmpty()) {
                codedOutput.writeBytes(1, this.data);
                int i3 = lastTimestamp + 65;
                lastTextBoxes = i3 % 128;
                int i4 = i3 % 2;
            }
            // One local serves both int64 fields in turn: first number for field 2, then total for
            // field 3. A negative value is still written, and it takes a ten-byte varint.
            long j = this.number;
            if (j != 0L) {
                codedOutput.writeInt64(2, j);
            }
            j = this.total;
            if (j != 0L) {
                codedOutput.writeInt64(3, j);
            }
            if (!this.name.isEmpty()) {
                codedOutput.writeString(4, getNameValue());
            }
            // i3 is the index for the extras loop below; the items loop uses its own index, i4.
            int i3 = 0;
            // Repeated messages are written as one length-delimited record per element, all under
            // the same field number and in list order. An empty list writes nothing.
            for (int i4 = 0; i4 < this.items.size(); i4++) {
                codedOutput.writeMessage(5, this.items.get(i4));
            }
            for (; i3 < this.extras.size(); i3++) {
                int i4 = lastTextBoxes + 21;
                lastTimestamp = i4 % 128;
                int i5 = i4 % 2;
                codedOutput.writeMessage(6, this.extras.get(i3));
            }
            // Presence is tested on the raw field, not through getNested. A message whose nested
            // was never set therefore writes no field 7 at all, rather than an empty one.
            if (this.nested != null) {
                codedOutput.writeMessage(7, getNested());
            }
        }

        /**
         * The size is memoised in memoizedSerializedSize, where -1 means not computed yet. After the first
         * call, later field changes are not reflected, so the message must not change once its
         * size has been asked for.
         */
        @Override
        public final int getSerializedSize() {
            int i = 2 % 2;
            int i1 = lastTextBoxes + 103;
            lastTimestamp = i1 % 128;
            if (i1 % 2 == 0) {
                int size = this.memoizedSerializedSize;
                throw null;
            }
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Each field adds its tag size plus its payload size, under the same test writeTo
            // uses. For example, 3 bytes of data with everything else at its default gives 1 tag
            // byte, 1 length byte and 3 payload bytes, 5 in all.
            boolean empty = this.data.isEmpty();
            int i2 = 0;
            int result;
            if (!empty) {
                result = CodedOutputStream.computeBytesSize(1, this.data);
            } else {
                result = 0;
            }
            // number is counted as field 2. The value 300 costs 1 tag byte plus a 2-byte varint, 3
            // in all, while any negative value costs 1 plus 10.
            long j = this.number;
            if (j != 0L) {
                int i3 = lastTextBoxes + 29;
                lastTimestamp = i3 % 128;
                if (i3 % 2 == 0) {
                    result -= CodedOutputStream.computeInt64Size(3, j);
                } else {
                    result += CodedOutputStream.computeInt64Size(2, j);
                }
            }
            // total adds its field 3 size under the same zero test.
            j = this.total;
            if (j != 0L) {
                int i3 = lastTextBoxes + 33;
                lastTimestamp = i3 % 128;
                int i4 = i3 % 2;
                result += CodedOutputStream.computeInt64Size(3, j);
            }
            // name adds a tag, a length prefix and its UTF-8 length: "abc" gives 1 + 1 + 3 = 5.
            if (!this.name.isEmpty()) {
                int i3 = lastTextBoxes + 125;
                lastTimestamp = i3 % 128;
                int i4 = i3 % 2;
                result += CodedOutputStream.computeStringSize(4, getNameValue());
            }
            // Each list element adds its own tag, a length prefix and its encoded size. Those
            // inner sizes are memoised separately in each Challenge.
            for (int i3 = 0; i3 < this.items.size(); i3++) {
                result += CodedOutputStream.computeMessageSize(5, this.items.get(i3));
            }
            for (; i2 < this.extras.size(); i2++) {
                result += CodedOutputStream.computeMessageSize(6, this.extras.get(i2));
            }
            // A present nested adds at least 2 bytes, a tag and a zero length, even when every
            // field inside it is at its default.
            if (this.nested != null) {
                result += CodedOutputStream.computeMessageSize(7, getNested());
            }
            // The size is cached only after the full sum is built. If an exception occurs partway,
            // the marker stays at -1 and the next call recomputes.
            this.memoizedSerializedSize = result;
            return result;
        }

        /**
         * Parses one complete encoded Message. The library builds a new instance from
         * DEFAULT_INSTANCE and fills it through the MERGE_FROM_STREAM branch below. Malformed
         * bytes surface as InvalidProtocolBufferException, and empty input yields a message with
         * every field at its default.
         */
        public static Message parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = lastTimestamp + 5;
            lastTextBoxes = i1 % 128;
            int i2 = i1 % 2;
            Message message = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            int i3 = lastTextBoxes + 19;
            lastTimestamp = i3 % 128;
            int i4 = i3 % 2;
            return message;
        }

        /**
         * Single dispatch point for the operations GeneratedMessageLite asks of a message. Case numbers
         * come from the Messages$3 table rather than raw enum ordinals. Any operation missing from
         * that table maps to 0 and throws UnsupportedOperationException.
         */
        @Override
        public final java.lang.Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, java.lang.Object arg0, java.lang.Object arg1) {
            // Done flag for the MERGE_FROM_STREAM loop. It stays 0 while fields remain and becomes
            // 1 when the input ends or an end-group tag is seen.
            int i2 = 0;
            switch (Messages$3.$SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[methodToInvoke.ordinal()]) {
                // NEW_MUTABLE_INSTANCE: a blank instance with every field at its default, which
                // parsing then fills.
                case 1:
                    return new Message();
                case 2:
                    return DEFAULT_INSTANCE;
                // MAKE_IMMUTABLE: only the two lists are frozen, because the other fields hold
                // immutable values or a message reference. The nested message is not frozen in
                // this branch.
                case 3:
                    this.items.makeImmutable();
                    this.extras.makeImmutable();
                    return null;
                // NEW_BUILDER: the byte argument only selects the package-visible constructor; the
                // builder starts from the default instance.
                case 4:
                    return new Message.Builder((byte) 0);
                // VISIT: the library passes a visitor and the other message, and each field is
                // replaced by whatever the visitor returns. The boolean beside each scalar says
                // whether it differs from its default. As a result, 0, an empty string or
                // ByteString.EMPTY are reported as not set.
                case 5: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Message message = (Message) arg1;
                    // Presence here is identity against ByteString.EMPTY. A zero-length ByteString
                    // that is a different object therefore counts as set.
                    this.data = visitor.visitByteString(this.data != ByteString.EMPTY, this.data,
                            message.data != ByteString.EMPTY, message.data);
                    long number = this.number;
                    boolean hasNumber = number != 0L;
                    long otherNumber = message.number;
                    this.number = visitor.visitLong(hasNumber, number, otherNumber != 0L, otherNumber);
                    long total = this.total;
                    boolean hasTotal = total != 0L;
                    long otherTotal = message.total;
                    this.total = visitor.visitLong(hasTotal, total, otherTotal != 0L, otherTotal);
                    this.name = visitor.visitString(!this.name.isEmpty(), this.name, !message.name.isEmpty(), message.name);
                    // Lists and the nested message carry no presence flag; the visitor receives
                    // both sides and decides how to combine them.
                    this.items = visitor.visitList(this.items, message.items);
                    this.extras = visitor.visitList(this.extras, message.extras);
                    this.nested = visitor.visitMessage(this.nested, message.nested);
                    // Only the merge visitor combines bitField; any other visitor leaves this
                    // message's bits unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField |= message.bitField;
                    }
                    return this;
                }
                // MERGE_FROM_STREAM: reads tags until the input ends and merges each recognised
                // field into this instance. arg0 is the input stream, and arg1 is the registry
                // passed on to nested reads.
                case 6: {
                    CodedInputStream codedInput = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (i2 == 0) {
                        try {
                            // A tag is the field number shifted left three bits, ORed with the
                            // wire type. readTag returns 0 when the input is exhausted.
                            int readTag = codedInput.readTag();
                            if (readTag != 0) {
                                // Default capacity for a list copy made from an empty list, shared
                                // by both repeated-field branches.
                                int i3 = 10;
                                // 10 is field 1 with wire type 2 (length-delimited). A later
                                // occurrence simply replaces the earlier bytes, as it does for
                                // every scalar here.
                                if (readTag == 10) {
                                    this.data = codedInput.readBytes();
                                    continue;
                                }
                                // 16 is field 2 as a varint, 24 below is field 3 as a varint, and
                                // 34 is field 4 as a length-delimited string.
                                if (readTag == 16) {
                                    this.number = codedInput.readInt64();
                                    continue;
                                }
                                if (readTag == 24) {
                                    this.total = codedInput.readInt64();
                                    continue;
                                }
                                if (readTag == 34) {
                                    this.name = codedInput.readString();
                                    continue;
                                }
                                // 42 is field 5, length-delimited. Each occurrence appends one
                                // Challenge, so a list of n elements arrives as n separate
                                // records.
                                if (readTag == 42) {
                                    // The list is copied before the first add because both the
                                    // initial list and a frozen list are unmodifiable. The copy's
                                    // capacity is 10 when the list is empty and otherwise double
                                    // its size, so a list of 4 is copied with capacity 8.
                                    if (!this.items.isModifiable()) {
                                        Internal.ProtobufList<Challenge> list = this.items;
                                        int size = list.size();
                                        if (size != 0) {
                                            i3 = size * 2;
                                        }
                                        this.items = list.mutableCopyWithCapacity(i3);
                                    }
                                    this.items.add(codedInput.readMessage(Challenge.parser(), extensionRegistry));
                                    continue;
                                }
                                // 50 is field 6, handled exactly like field 5 but filling extras.
                                if (readTag == 50) {
                                    if (!this.extras.isModifiable()) {
                                        Internal.ProtobufList<Challenge> list = this.extras;
                                        int size = list.size();
                                        if (size != 0) {
                                            i3 = size * 2;
                                        }
                                        this.extras = list.mutableCopyWithCapacity(i3);
                                    }
                                    this.extras.add(codedInput.readMessage(Challenge.parser(), extensionRegistry));
                                    continue;
                                }
                                // 58 is field 7. If a Nested was already read, the new one is
                                // merged onto a builder of the old one, so two occurrences combine
                                // rather than the second replacing the first. For example, old
                                // value "a" followed by new "b" leaves "b", but old "a" followed
                                // by an empty value keeps "a".
                                if (readTag == 58) {
                                    GeneratedMessageLite current = this.nested;
                                    GeneratedMessageLite.Builder builder;
                                    if (current != null) {
                                        builder = (Nested.Builder) current.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    // The freshly read message is stored first, so it remains the
                                    // result when there was nothing to merge with.
                                    Nested nested = this.nested = codedInput.readMessage(Nested.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(nested);
                                        this.nested = (Nested) builder.buildPartial();
                                    }
                                    continue;
                                }
                                // Tags this type does not define are skipped rather than failing
                                // the parse. skipField returns false on an end-group tag, which
                                // ends the loop just as end of input does.
                                if (codedInput.skipField(readTag)) {
                                    continue;
                                }
                            }
                            i2 = 1;
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            java.lang.String message = e.getMessage();
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(message);
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }
                // GET_DEFAULT_INSTANCE falls through to the return after the switch, which is also
                // where a finished parse ends up.
                case 7:
                    break;
                // GET_PARSER: the parser is built at most once. The unsynchronised check avoids
                // locking once the parser exists, and the second check inside the lock stops two
                // racing threads from each creating one.
                case 8:
                    if (PARSER == null) {
                        synchronized (Message.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder for Message, seeded with the default instance. Only construction is defined
         * here; the rest is inherited from GeneratedMessageLite.Builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Message, Message.Builder> implements MessageOrBuilder {
            /**
             * Reached from the NEW_BUILDER branch; the byte value is ignored.
             */
            Builder(byte b) {
                this();
            }

            private Builder() {
                super(Message.access$4300());
            }
        }

        /**
         * Message with one string, value, as field 1. An empty string counts as unset and is
         * neither written nor sized.
         */
        public static final class Nested extends GeneratedMessageLite<Nested, Nested.Builder> implements NestedOrBuilder {
            /**
             * Built lazily under a lock in the GET_PARSER branch, as in Message.
             */
            private static volatile Parser<Nested> PARSER;
            private static int lastTitle = 1;
            private static final Nested DEFAULT_INSTANCE = new Nested();
            private static int lastText;
            private java.lang.String value = "";

            static {
                // Nested has no list fields, so its MAKE_IMMUTABLE branch has nothing to freeze
                // and just returns.
                DEFAULT_INSTANCE.makeImmutable();
                int i = lastTitle + 115;
                lastText = i % 128;
                int i1 = i % 2;
            }

            /**
             * Supplies the default instance to Builder's constructor.
             */
            static Nested access$4300() {
                int i = 2 % 2;
                int i2 = lastTitle + 77;
                lastText = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }

            private Nested() {
            }

            /**
             * Field 1; returns the empty string when unset.
             */
            public final java.lang.String getValue() {
                int i = 2 % 2;
                int text = lastText;
                int i1 = text + 1;
                lastTitle = i1 % 128;
                int i2 = i1 % 2;
                java.lang.String value = this.value;
                int i3 = text + 51;
                lastTitle = i3 % 128;
                if (i3 % 2 == 0) {
                    ((Nested) null).superHashCode();
                    throw null;
                }
                return value;
            }

            /**
             * Writes field 1 only when value is non-empty, matching the test in getSerializedSize.
             */
            @Override
            public final void writeTo(CodedOutputStream codedOutput) throws IOException {
                int i = 2 % 2;
                if (!this.value.isEmpty()) {
                    int i1 = lastText + 79;
                    lastTitle = i1 % 128;
                    int i2 = i1 % 2;
                    codedOutput.writeString(1, getValue());
                }
                int i1 = lastText + 95;
                lastTitle = i1 % 128;
                if (i1 % 2 == 0) {
                    ((Nested) null).superHashCode();
                    throw null;
                }
            }

            /**
             * Memoised in memoizedSerializedSize with -1 as "not computed". An empty value gives size 0.
             */
            @Override
            public final int getSerializedSize() {
                int i = 2 % 2;
                int i1 = lastText + 119;
                lastTitle = i1 % 128;
                if (i1 % 2 == 0) {
                    int size = this.memoizedSerializedSize;
                    ((Nested) null).superHashCode();
                    throw null;
                }
                int size = this.memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }
                int computeStringSize;
                // A non-empty value costs a tag, a length prefix and its UTF-8 bytes, so "hi"
                // gives 1 + 1 + 2 = 4.
                if (!this.value.isEmpty()) {
                    int i3 = lastText + 113;
                    lastTitle = i3 % 128;
                    if (i3 % 2 == 0) {
                        computeStringSize = 1 >>> CodedOutputStream.computeStringSize(1, getValue());
                    } else {
                        computeStringSize = CodedOutputStream.computeStringSize(1, getValue());
                    }
                } else {
                    computeStringSize = 0;
                }
                // Cached here; later calls return it from the check above.
                this.memoizedSerializedSize = computeStringSize;
                return computeStringSize;
            }

            /**
             * Same case layout as Message.dynamicMethod, with one string field to visit and parse.
             */
            @Override
            public final java.lang.Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, java.lang.Object arg0,
                    java.lang.Object arg1) {
                int i2 = 0;
                switch (Messages$3.$SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[methodToInvoke.ordinal()]) {
                    case 1:
                        return new Nested();
                    case 2:
                        return DEFAULT_INSTANCE;
                    // MAKE_IMMUTABLE: there are no list fields to freeze.
                    case 3:
                        return null;
                    case 4:
                        return new Nested.Builder((byte) 0);
                    // VISIT: value is reported as set only when non-empty. Unlike Message, there
                    // is no bitField to combine.
                    case 5: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Nested nested = (Nested) arg1;
                        this.value = visitor.visitString(!this.value.isEmpty(), this.value,
                                !nested.value.isEmpty(), nested.value);
                        GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                        return this;
                    }
                    // MERGE_FROM_STREAM: tag 10, field 1 length-delimited, replaces value; other
                    // tags are skipped until end of input or an end-group tag. Errors are wrapped
                    // with this instance attached, as in Message.
                    case 6: {
                        CodedInputStream codedInput = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        while (i2 == 0) {
                            try {
                                int readTag = codedInput.readTag();
                                if (readTag != 0) {
                                    if (readTag == 10) {
                                        this.value = codedInput.readString();
                                        continue;
                                    }
                                    if (codedInput.skipField(readTag)) {
                                        continue;
                                    }
                                }
                                i2 = 1;
                            } catch (InvalidProtocolBufferException e) {
                                e.setUnfinishedMessage(this);
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                java.lang.String message = e.getMessage();
                                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(message);
                                invalidProtocolBufferException.setUnfinishedMessage(this);
                                throw new RuntimeException(invalidProtocolBufferException);
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        break;
                    }
                    // GET_DEFAULT_INSTANCE and a finished parse both return DEFAULT_INSTANCE
                    // below.
                    case 7:
                        break;
                    case 8:
                        if (PARSER == null) {
                            synchronized (Nested.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            /**
             * Shared frozen instance. Message.getNested returns it when field 7 is unset, so
             * callers must not modify it.
             */
            public static Nested getDefaultInstance() {
                int i = 2 % 2;
                int text = lastText;
                int i1 = text + 105;
                lastTitle = i1 % 128;
                int i2 = i1 % 2;
                Nested nested = DEFAULT_INSTANCE;
                int i3 = text + 61;
                lastTitle = i3 % 128;
                int i4 = i3 % 2;
                return nested;
            }

            /**
             * Parser obtained through getParserForType, which reaches the GET_PARSER branch.
             * Message's parse loop uses it to read field 7.
             */
            public static Parser<Nested> parser() {
                int i = 2 % 2;
                int i1 = lastTitle + 89;
                lastText = i1 % 128;
                int i2 = i1 % 2;
                Parser<Nested> parserForType = DEFAULT_INSTANCE.getParserForType();
                int i3 = lastText + 87;
                lastTitle = i3 % 128;
                if (i3 % 2 == 0) {
                    ((Nested) null).superHashCode();
                    throw null;
                }
                return parserForType;
            }

            /**
             * Builder seeded from Nested's default instance. Message's parse loop uses toBuilder
             * and buildPartial to merge repeated field-7 records.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Nested, Nested.Builder> implements NestedOrBuilder {
                Builder(byte b) {
                    this();
                }

                private Builder() {
                    super(Nested.access$4300());
                }
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        /**
         * Message with label as string field 1 and entries as repeated Entry field 2. Message
         * holds lists of these in items and extras.
         */
        public static final class Challenge extends GeneratedMessageLite<Challenge, Challenge.Builder> implements ChallengeOrBuilder {
            private static volatile Parser<Challenge> PARSER;
            private static int lastId = 1;
            private static final Challenge DEFAULT_INSTANCE = new Challenge();
            private static int lastTitle;
            /**
             * Combined by OR during a merge visit, as in Message.
             */
            private int bitField;
            private java.lang.String label = "";
            /**
             * Starts as the library's shared unmodifiable empty list. Parsing copies it before
             * appending, and MAKE_IMMUTABLE freezes it.
             */
            private Internal.ProtobufList<Entry> entries = emptyProtobufList();

            static {
                // Freezing locks entries on the prototype, so the parse branch copies the list
                // instead of appending to it.
                DEFAULT_INSTANCE.makeImmutable();
                int i = lastId + 17;
                lastTitle = i % 128;
                if (i % 2 != 0) {
                    int i1 = 1 / 0;
                }
            }

            static Challenge access$4300() {
                int i = 2 % 2;
                int i2 = lastId + 77;
                lastTitle = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return DEFAULT_INSTANCE;
            }

            private Challenge() {
            }

            /**
             * Field 1; returns the empty string when unset.
             */
            public final java.lang.String getLabel() {
                int i = 2 % 2;
                int title = lastTitle;
                int i1 = title + 105;
                lastId = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                java.lang.String label = this.label;
                title += 117;
                lastId = title % 128;
                int i2 = title % 2;
                return label;
            }

            /**
             * Returns the backing list, not a copy; on the default instance that list is frozen.
             */
            public final List<Entry> getEntries() {
                int i = 2 % 2;
                int title = lastTitle;
                int i1 = title + 93;
                lastId = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                Internal.ProtobufList<Entry> entries = this.entries;
                title += 27;
                lastId = title % 128;
                if (title % 2 == 0) {
                    int i2 = 35 / 0;
                }
                return entries;
            }

            /**
             * Writes the label, then each Entry under field 2 in list order. The tests used here
             * must stay in step with getSerializedSize.
             */
            @Override
            public final void writeTo(CodedOutputStream codedOutput) throws IOException {
                int i = 2 % 2;
                int i1 = lastTitle + 105;
                lastId = i1 % 128;
                if (i1 % 2 == 0) {
                    this.label.isEmpty();
                    throw null;
                }
                if (!this.label.isEmpty()) {
                    int i2 = lastTitle + 39;
                    lastId = i2 % 128;
                    int i3 = i2 % 2;
                    codedOutput.writeString(1, getLabel());
                }
                for (int i3 = 0; i3 < this.entries.size(); i3++) {
                    codedOutput.writeMessage(2, this.entries.get(i3));
                }
                int i2 = lastTitle + 3;
                lastId = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 36 / 0;
                }
            }

            /**
             * Memoised in memoizedSerializedSize, with -1 meaning not yet computed. The two fields are summed
             * under the same conditions writeTo uses.
             */
            @Override
            public final int getSerializedSize() {
                int i = 2 % 2;
                int size = this.memoizedSerializedSize;
                int i1 = 0;
                if (size != -1) {
                    int i2 = lastTitle + 41;
                    lastId = i2 % 128;
                    if (i2 % 2 == 0) {
                        int i3 = 99 / 0;
                    }
                    return size;
                }
                int result;
                // Example: label "ab" and one Entry of size 4 give (1 + 1 + 2) + (1 + 1 + 4) = 10.
                if (!this.label.isEmpty()) {
                    int i2 = lastId + 65;
                    lastTitle = i2 % 128;
                    int i3 = i2 % 2;
                    result = CodedOutputStream.computeStringSize(1, getLabel());
                } else {
                    result = 0;
                }
                for (; i1 < this.entries.size(); i1++) {
                    result += CodedOutputStream.computeMessageSize(2, this.entries.get(i1));
                }
                // Cached only once both fields are summed.
                this.memoizedSerializedSize = result;
                return result;
            }

            /**
             * Same dispatch layout as Message.dynamicMethod, for Challenge's two fields.
             */
            @Override
            public final java.lang.Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, java.lang.Object arg0,
                    java.lang.Object arg1) {
                int i2 = 0;
                switch (Messages$3.$SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[methodToInvoke.ordinal()]) {
                    case 1:
                        return new Challenge();
                    case 2:
                        return DEFAULT_INSTANCE;
                    case 3:
                        // MAKE_IMMUTABLE freezes entries, the only list field.
                        this.entries.makeImmutable();
                        return null;
                    case 4:
                        return new Challenge.Builder((byte) 0);
                    // VISIT: label presence means non-empty, entries are combined by the visitor,
                    // and a merge also ORs bitField.
                    case 5: {
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Challenge challenge = (Challenge) arg1;
                        this.label = visitor.visitString(!this.label.isEmpty(), this.label,
                                !challenge.label.isEmpty(), challenge.label);
                        this.entries = visitor.visitList(this.entries, challenge.entries);
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            this.bitField |= challenge.bitField;
                        }
                        return this;
                    }
                    case 6: {
                        CodedInputStream codedInput = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        while (i2 == 0) {
                            try {
                                int readTag = codedInput.readTag();
                                if (readTag != 0) {
                                    int i3 = 10;
                                    if (readTag == 10) {
                                        this.label = codedInput.readString();
                                        continue;
                                    }
                                    // 18 is field 2 with wire type 2. The list is copied once
                                    // before the first add, with capacity 10 when empty and
                                    // otherwise twice its size, so 5 elements are copied with
                                    // capacity 10.
                                    if (readTag == 18) {
                                        if (!this.entries.isModifiable()) {
                                            Internal.ProtobufList<Entry> list = this.entries;
                                            int size = list.size();
                                            if (size != 0) {
                                                i3 = size * 2;
                                            }
                                            this.entries = list.mutableCopyWithCapacity(i3);
                                        }
                                        // Each Entry is read with Entry's parser and the same
                                        // extension registry, and appended in stream order.
                                        this.entries.add(codedInput.readMessage(Entry.parser(), extensionRegistry));
                                        continue;
                                    }
                                    if (codedInput.skipField(readTag)) {
                                        continue;
                                    }
                                }
                                i2 = 1;
                            } catch (InvalidProtocolBufferException e) {
                                e.setUnfinishedMessage(this);
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                java.lang.String message = e.getMessage();
                                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(message);
                                invalidProtocolBufferException.setUnfinishedMessage(this);
                                throw new RuntimeException(invalidProtocolBufferException);
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        break;
                    }
                    case 7:
                        break;
                    case 8:
                        if (PARSER == null) {
                            synchronized (Challenge.class) {
                                if (PARSER == null) {
                                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            /**
             * Parser obtained through getParserForType; Message's parse loop uses it for fields 5
             * and 6.
             */
            public static Parser<Challenge> parser() {
                int i = 2 % 2;
                int i1 = lastTitle + 7;
                lastId = i1 % 128;
                int i2 = i1 % 2;
                GeneratedMessageLite instance = DEFAULT_INSTANCE;
                if (i2 == 0) {
                    instance.getParserForType();
                    ((Challenge) null).superHashCode();
                    throw null;
                }
                return instance.getParserForType();
            }

            /**
             * Builder seeded from Challenge's default instance; the byte constructor serves the
             * NEW_BUILDER branch.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Challenge, Challenge.Builder> implements ChallengeOrBuilder {
                Builder(byte b) {
                    this();
                }

                private Builder() {
                    super(Challenge.access$4300());
                }
            }

            /**
             * Message with two strings: key as field 1 and val as field 2, each omitted when
             * empty. Challenge stores these in its entries list.
             */
            public static final class Entry extends GeneratedMessageLite<Entry, Entry.Builder> implements EntryOrBuilder {
                private static int lastText;
                private static volatile Parser<Entry> PARSER;
                private static final Entry DEFAULT_INSTANCE;
                private static int lastAuth;
                private java.lang.String key = "";
                private java.lang.String val = "";

                static {
                    // DEFAULT_INSTANCE is assigned here rather than at its declaration. Entry has
                    // no lists, so freezing changes none of its fields, and its MAKE_IMMUTABLE
                    // branch returns at once.
                    lastAuth = 1;
                    DEFAULT_INSTANCE = new Entry();
                    DEFAULT_INSTANCE.makeImmutable();
                    int i = lastText + 79;
                    lastAuth = i % 128;
                    if (i % 2 == 0) {
                        ((Entry) null).superHashCode();
                        throw null;
                    }
                }

                /**
                 * Supplies the default instance to Builder's constructor.
                 */
                static Entry access$4300() {
                    int i = 2 % 2;
                    int text = lastText;
                    int i1 = text + 85;
                    lastAuth = i1 % 128;
                    int i2 = i1 % 2;
                    Entry entry = DEFAULT_INSTANCE;
                    int i3 = text + 123;
                    lastAuth = i3 % 128;
                    int i4 = i3 % 2;
                    return entry;
                }

                private Entry() {
                }

                /**
                 * Field 1; returns the empty string when unset.
                 */
                public final java.lang.String getKey() {
                    int i = 2 % 2;
                    int i1 = lastText + 105;
                    int i2 = i1 % 128;
                    lastAuth = i2;
                    if (i1 % 2 == 0) {
                        ((Entry) null).superHashCode();
                        throw null;
                    }
                    java.lang.String key = this.key;
                    i2 += 105;
                    lastText = i2 % 128;
                    if (i2 % 2 != 0) {
                        throw null;
                    }
                    return key;
                }

                /**
                 * Field 2; returns the empty string when unset.
                 */
                public final java.lang.String getVal() {
                    int i = 2 % 2;
                    int i1 = lastText + 35;
                    int i2 = lastAuth = i1 % 128;
                    int i3 = i1 % 2;
                    java.lang.String val = this.val;
                    int i4 = i2 + 13;
                    lastText = i4 % 128;
                    if (i4 % 2 != 0) {
                        int i5 = 3 / 0;
                    }
                    return val;
                }

                /**
                 * Writes key as field 1 and val as field 2, each only when non-empty, in step with
                 * getSerializedSize.
                 */
                @Override
                public final void writeTo(CodedOutputStream codedOutput) throws IOException {
                    int i = 2 % 2;
                    int i1 = lastText + 19;
                    lastAuth = i1 % 128;
                    if (i1 % 2 == 0) {
                        boolean empty = this.key.isEmpty();
                        int i2 = 98 / 0;
                        if (!empty) {
                            codedOutput.writeString(1, getKey());
                        }
                    } else if (!this.key.isEmpty()) {
                        codedOutput.writeString(1, getKey());
                    }
                    if (!this.val.isEmpty()) {
                        codedOutput.writeString(2, getVal());
                        int i2 = lastAuth + 91;
                        lastText = i2 % 128;
                        int i3 = i2 % 2;
                    }
                }

                /**
                 * Memoised in memoizedSerializedSize. Adds key and val under the same non-empty tests writeTo
                 * uses.
                 */
                @Override
                public final int getSerializedSize() {
                    int i = 2 % 2;
                    int i1 = lastAuth + 101;
                    lastText = i1 % 128;
                    if (i1 % 2 != 0) {
                        int size = this.memoizedSerializedSize;
                        ((Entry) null).superHashCode();
                        throw null;
                    }
                    int size = this.memoizedSerializedSize;
                    if (size != -1) {
                        int i2 = lastText + 117;
                        lastAuth = i2 % 128;
                        if (i2 % 2 == 0) {
                            throw null;
                        }
                        return size;
                    }
                    // Example: key "ab" with an empty val gives 1 + 1 + 2 = 4. When both are empty
                    // the size is 0, matching writeTo emitting nothing.
                    int result;
                    if (this.key.isEmpty()) {
                        result = 0;
                    } else {
                        int i3 = lastAuth + 55;
                        lastText = i3 % 128;
                        int i4 = i3 % 2;
                        result = CodedOutputStream.computeStringSize(1, getKey());
                    }
                    if (!this.val.isEmpty()) {
                        int i3 = lastText + 121;
                        lastAuth = i3 % 128;
                        int i4 = i3 % 2;
                        result += CodedOutputStream.computeStringSize(2, getVal());
                    }
                    // Cached only after both strings are counted.
                    this.memoizedSerializedSize = result;
                    return result;
                }

                /**
                 * Same layout as the other dynamicMethod switches, for two string fields.
                 */
                @Override
                public final java.lang.Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, java.lang.Object arg0,
                        java.lang.Object arg1) {
                    int i2 = 0;
                    switch (Messages$3.$SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[methodToInvoke.ordinal()]) {
                        case 1:
                            return new Entry();
                        case 2:
                            return DEFAULT_INSTANCE;
                        case 3:
                            return null;
                        case 4:
                            return new Entry.Builder((byte) 0);
                        // VISIT: both strings report presence as non-empty, and there is no
                        // bitField here.
                        case 5: {
                            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                            Entry entry = (Entry) arg1;
                            this.key = visitor.visitString(!this.key.isEmpty(), this.key,
                                    !entry.key.isEmpty(), entry.key);
                            this.val = visitor.visitString(!this.val.isEmpty(), this.val,
                                    !entry.val.isEmpty(), entry.val);
                            GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                            return this;
                        }
                        case 6: {
                            CodedInputStream codedInput = (CodedInputStream) arg0;
                            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                            while (i2 == 0) {
                                try {
                                    int readTag = codedInput.readTag();
                                    if (readTag != 0) {
                                        // 10 and 18 are fields 1 and 2, both length-delimited
                                        // strings. A repeated occurrence replaces the earlier
                                        // value.
                                        if (readTag == 10) {
                                            this.key = codedInput.readString();
                                            continue;
                                        }
                                        if (readTag == 18) {
                                            this.val = codedInput.readString();
                                            continue;
                                        }
                                        if (codedInput.skipField(readTag)) {
                                            continue;
                                        }
                                    }
                                    i2 = 1;
                                } catch (InvalidProtocolBufferException e) {
                                    e.setUnfinishedMessage(this);
                                    throw new RuntimeException(e);
                                } catch (IOException e) {
                                    java.lang.String message = e.getMessage();
                                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(message);
                                    invalidProtocolBufferException.setUnfinishedMessage(this);
                                    throw new RuntimeException(invalidProtocolBufferException);
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            break;
                        }
                        case 7:
                            break;
                        case 8:
                            if (PARSER == null) {
                                synchronized (Entry.class) {
                                    if (PARSER == null) {
                                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    }
                                }
                            }
                            return PARSER;
                        default:
                            throw new UnsupportedOperationException();
                    }
                    return DEFAULT_INSTANCE;
                }

                /**
                 * Parser obtained through getParserForType; Challenge's parse loop reads each
                 * field-2 record with it.
                 */
                public static Parser<Entry> parser() {
                    int i = 2 % 2;
                    int i1 = lastText + 37;
                    lastAuth = i1 % 128;
                    int i2 = i1 % 2;
                    GeneratedMessageLite instance = DEFAULT_INSTANCE;
                    if (i2 == 0) {
                        instance.getParserForType();
                        ((Entry) null).superHashCode();
                        throw null;
                    }
                    return instance.getParserForType();
                }

                /**
                 * Builder seeded from Entry's default instance; the byte constructor serves the
                 * NEW_BUILDER branch.
                 */
                public static final class Builder extends GeneratedMessageLite.Builder<Entry, Entry.Builder> implements EntryOrBuilder {
                    Builder(byte b) {
                        this();
                    }

                    private Builder() {
                        super(Entry.access$4300());
                    }
                }

                private int superHashCode() {
                    return super.hashCode();
                }
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
