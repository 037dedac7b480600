/*
 * Defines two protocol buffer lite messages with hand-written wire handling: Identity holds two
 * strings, and Payload holds two strings, a long and a list of Identity entries. The lite runtime
 * reaches each class through dynamicMethod, which creates instances and builders, merges instances
 * field by field, reads fields from a CodedInputStream, and lazily builds one parser per class.
 * writeTo and getSerializedSize must stay in step, because both skip the same default values and
 * getSerializedSize caches its total. Each class keeps a frozen DEFAULT_INSTANCE that its builder
 * and parser start from, and Payload parses its nested entries through Identity.parser().
 */
package com.fensatia.sdk.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.util.List;

/**
 * Holder for the two message classes; it has no state or methods of its own.
 */
public final class AuthMessages {
  /**
   * Message with an auth id (field 1) and a challenge (field 2).
   */
  public  static final class Identity extends
      GeneratedMessageLite<
          Identity, Identity.Builder> implements
      setHorizontalScrollbarOverlay {
    /**
     * Both strings start empty rather than null, so the isEmpty checks in writeTo,
     * getSerializedSize and VISIT never meet a null.
     */
    private Identity() {
      authId_ = "";
      challenge_ = "";
    }
    private java.lang.String authId_;
    public java.lang.String getAuthId() {
      return authId_;
    }

    private java.lang.String challenge_;
    public java.lang.String getChallenge() {
      return challenge_;
    }

    /**
     * Fields go out in field-number order, and empty strings are not written at all, so an empty
     * value and an absent field parse back the same way.
     */
    @java.lang.Override
    public final void writeTo(CodedOutputStream output)
                            throws java.io.IOException {
      if (!authId_.isEmpty()) {
        output.writeString(1, getAuthId());
      }
      if (!challenge_.isEmpty()) {
        output.writeString(2, getChallenge());
      }
    }

    @java.lang.Override
    public final int getSerializedSize() {
      // A value of -1 means the size has not been computed yet; the first result is stored and
      // returned on later calls. For example, authId "abc" with an empty challenge gives 1 tag
      // byte, 1 length byte and 3 data bytes, so 5.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!authId_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getAuthId());
      }
      if (!challenge_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getChallenge());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Only NEW_BUILDER creates a builder, and it starts from DEFAULT_INSTANCE.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Identity, Builder> implements
        setHorizontalScrollbarOverlay {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    /**
     * The lite runtime routes every generic operation through this switch; any MethodToInvoke
     * value not handled here ends in UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Identity();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Each string is passed with a presence flag that is true when the string is non-empty,
        // and the visitor decides the result; under the merge visitor, a non-empty value in other
        // replaces this one.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Identity other = (Identity) arg1;
          authId_ = visitor.visitString(
              !authId_.isEmpty(), authId_,
              !other.authId_.isEmpty(), other.authId_);
          challenge_ = visitor.visitString(
              !challenge_.isEmpty(), challenge_,
              !other.challenge_.isEmpty(), other.challenge_);
          return this;
        }
        // Reads tags until readTag returns 0 at the end of input, or until skipField returns false
        // for an end-group tag; fields with unknown numbers are skipped and not kept.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              // The position of default in the switch has no effect, because Java matches the
              // listed cases first. Each tag is the field number shifted left by 3, ORed with the
              // wire type, so 10 is field 1 and 18 is field 2, both length-delimited.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  java.lang.String s = input.readString();

                  // If a field appears more than once in the input, the later value overwrites the
                  // earlier one.
                  authId_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();

                  challenge_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so a caller can see what was read before the
            // failure; the exception is wrapped because dynamicMethod declares no checked
            // exceptions.
            e.setUnfinishedMessage(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            // A plain I/O error is rewrapped as InvalidProtocolBufferException with only its message, so callers
            // find a single exception type inside the RuntimeException.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.setUnfinishedMessage(this);
            throw new RuntimeException(wrapped);
          }
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked locking on a volatile field: concurrent first calls end up sharing a
        // single parser, and later calls skip the lock.
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Identity.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Identity>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final Identity DEFAULT_INSTANCE;
    private static volatile Parser<Identity> PARSER;
    static {
      // The default instance is frozen in the static initializer, before parser() or any builder
      // can reach it.
      DEFAULT_INSTANCE = new Identity();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * getParserForType calls back into dynamicMethod with GET_PARSER, so this returns the lazily
     * built parser.
     */
    public static Parser<Identity> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Message with two strings (fields 1 and 2), an int64 (field 3) and a
   * repeated {@link Identity} (field 4).
   */
  public  static final class Payload extends
      GeneratedMessageLite<
          Payload, Payload.Builder> implements
      getNestedScrollAxes {
    /**
     * items starts as the runtime's shared empty list, which cannot be modified; that is why the
     * field-4 parse case copies it before the first add.
     */
    private Payload() {
      challenge_ = "";
      text_ = "";
      items = emptyProtobufList();
    }
    private java.lang.String challenge_;
    public java.lang.String getChallenge() {
      return challenge_;
    }

    private java.lang.String text_;
    public java.lang.String getText() {
      return text_;
    }

    private long title;
    public long getTitle() {
      return title;
    }

    /**
     * Returns the list held in the field itself, so after makeImmutable callers cannot modify it.
     */
    private Internal.ProtobufList<Identity> items;
    public List<Identity> getItems() {
      return items;
    }

    @java.lang.Override
    public final void writeTo(CodedOutputStream output)
                            throws java.io.IOException {
      if (!challenge_.isEmpty()) {
        output.writeString(1, getChallenge());
      }
      if (!text_.isEmpty()) {
        output.writeString(2, getText());
      }
      // A negative title is still written, as a 10-byte varint, because only 0 is skipped.
      if (title != 0L) {
        output.writeInt64(3, title);
      }
      // Each element becomes its own length-prefixed field-4 entry in list order; an empty list
      // writes nothing.
      for (int i = 0; i < items.size(); i++) {
        output.writeMessage(4, items.get(i));
      }
    }

    @java.lang.Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (!challenge_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getChallenge());
      }
      if (!text_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getText());
      }
      if (title != 0L) {
        size += CodedOutputStream
          .computeInt64Size(3, title);
      }
      // computeMessageSize asks each Identity for its getSerializedSize, so this call also fills
      // in each element's cached size.
      for (int i = 0; i < items.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, items.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses against DEFAULT_INSTANCE; malformed input surfaces as InvalidProtocolBufferException.
     */
    public static Payload parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // The result is a new message parsed from data; DEFAULT_INSTANCE supplies its type.
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Payload();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Only the list needs freezing here, since the string and long fields are already
          // immutable values.
          items.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Payload other = (Payload) arg1;
          challenge_ = visitor.visitString(
              !challenge_.isEmpty(), challenge_,
              !other.challenge_.isEmpty(), other.challenge_);
          text_ = visitor.visitString(
              !text_.isEmpty(), text_,
              !other.text_.isEmpty(), other.text_);
          title = visitor.visitLong(title != 0L, title,
              other.title != 0L, other.title);
          // Under the merge visitor, other's elements are appended after this message's elements
          // rather than replacing them.
          items = visitor.visitList(items, other.items);
          // bitField is combined only when merging; other visitors leave it unchanged.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField |= other.bitField;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  java.lang.String s = input.readString();

                  challenge_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readString();

                  text_ = s;
                  break;
                }
                // Tag 24 is field 3 with varint wire type 0.
                case 24: {

                  title = input.readInt64();
                  break;
                }
                case 34: {
                  // For example, a list of 3 entries is copied with capacity 6, and an empty one
                  // with capacity 10.
                  if (!items.isModifiable()) {
                    // Replace with a mutable copy: capacity 10 when empty, else doubled
                    Internal.ProtobufList<Identity> current = items;
                    int size = current.size();
                    items = current.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                  }
                  // readMessage reads a length prefix, then parses exactly that many bytes as one
                  // Identity.
                  items.add(
                      input.readMessage(Identity.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            e.setUnfinishedMessage(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.setUnfinishedMessage(this);
            throw new RuntimeException(wrapped);
          }
          return DEFAULT_INSTANCE;
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (Payload.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Payload>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Payload, Builder> implements
        getNestedScrollAxes {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
    /**
     * Read and written only in the VISIT case.
     */
    private int bitField;

    private static final Payload DEFAULT_INSTANCE;
    private static volatile Parser<Payload> PARSER;
    static {
      DEFAULT_INSTANCE = new Payload();
      DEFAULT_INSTANCE.makeImmutable();
    }
  }

}
