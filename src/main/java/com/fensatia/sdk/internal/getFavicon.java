/*
 * Holds protocol-buffer field values keyed by descriptors in a SortedArrayMap, and checks each
 * value against its descriptor's wire type before storing it. addField is the single write path. A
 * repeated descriptor needs a List, which is checked element by element and stored as a fresh
 * ArrayList, while any other value is stored as given. clone starts from an empty set made by the
 * static factory and replays every entry through addField, first from the entry list and then from
 * the overflow map. Equality and hashing depend only on the stored map.
 */
package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class getFavicon<FieldDescriptorType extends getFavicon.getChallenge<FieldDescriptorType>> {
    /**
     * Set once a LazyField value is stored; nothing in this class clears it.
     */
    boolean containsMessage = false;

    private static final getFavicon DEFAULT_INSTANCE;

    /**
     * Entries live in two parts, entryList and overflow, and clone walks both to reach every
     * field.
     */
    final SortedArrayMap<FieldDescriptorType, java.lang.Object> fields;

    private boolean initialized;

    private getFavicon() {
        this.fields = new SortedArrayMap<FieldDescriptorType, java.lang.Object>(16) {
        };
    }

    /**
     * The byte argument only selects this constructor, which yields an empty map sealed with
     * makeImmutable.
     */
    private getFavicon(byte b) {
        this.fields = new SortedArrayMap<FieldDescriptorType, java.lang.Object>(0) {
        };
        if (!this.initialized) {
            this.fields.makeImmutable();
            this.initialized = true;
        }
    }

    public static <T extends getChallenge<T>> getFavicon<T> getChallenge() {
        return new getFavicon<>();
    }

    /**
     * containsMessage is not compared, so two sets with equal maps are equal whatever their flags.
     */
    public final boolean equals(java.lang.Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof getFavicon)) {
            return false;
        }
        getFavicon<?> other = (getFavicon<?>) that;
        return this.fields.equals(other.fields);
    }

    public final int hashCode() {
        return this.fields.hashCode();
    }

    private final void addField(FieldDescriptorType descriptor, java.lang.Object value) {
        // Example: a repeated INT descriptor given [1, 2L] passes 1, fails on the Long with
        // IllegalArgumentException, and stores nothing.
        if (descriptor.values()) {
            if (value instanceof List) {
                List<java.lang.Object> copy = new ArrayList();
                copy.addAll((List) value);

                for (java.lang.Object element : copy) {
                    checkFieldType(descriptor.AppMultifactor(), element);
                }

                // Storing the copy means later edits to the caller's list do not reach this set.
                value = copy;
            } else {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
        } else {
            checkFieldType(descriptor.AppMultifactor(), value);
        }

        // Only a single LazyField value sets this flag. A repeated field stores an
        // ArrayList copy, so it never sets it.
        if (value instanceof LazyField) {
            this.containsMessage = true;
        }

        // A second value for the same descriptor replaces the first.
        this.fields.put(descriptor, value);
    }

    private static void checkFieldType(com.google.protobuf.WireFormat.FieldType type, java.lang.Object value) {
        // Makes a null value fail at once with NullPointerException.
        value.getClass();
        boolean valid = false;
        switch (type.getJavaType()) {
            case INT:
                valid = value instanceof Integer;
                break;
            case LONG:
                valid = value instanceof Long;
                break;
            case FLOAT:
                valid = value instanceof java.lang.Float;
                break;
            case DOUBLE:
                valid = value instanceof java.lang.Double;
                break;
            case BOOLEAN:
                valid = value instanceof Boolean;
                break;
            case STRING:
                valid = value instanceof java.lang.String;
                break;
            case BYTE_STRING:
                // Both ByteString and a raw byte array count as bytes.
                valid = value instanceof com.google.protobuf.ByteString || value instanceof byte[];
                break;
            case ENUM:
                valid = value instanceof Integer || value instanceof getSafeBrowsingPrivacyPolicyUrl.getChallenge;
                break;
            case MESSAGE:
                valid = value instanceof com.google.protobuf.MessageLite || value instanceof LazyField;
                break;
            default:
                break;
        }

        if (!valid) {
            throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
        }
    }

    public final java.lang.Object clone() throws CloneNotSupportedException {
        getFavicon copy = getChallenge();

        for (int index = 0; index < this.fields.entryList.size(); ++index) {
            Map.Entry entry = this.fields.entryList.get(index);
            // Passing through addField re-checks each value and copies repeated lists; single
            // message values stay shared with the source.
            copy.addField((getChallenge) entry.getKey(), entry.getValue());
        }

        SortedArrayMap<FieldDescriptorType, java.lang.Object> fieldMap = this.fields;
        for (Map.Entry entry : fieldMap.overflow.isEmpty()
                ? SortedArrayMap.EmptyIterable.<Map.Entry<FieldDescriptorType, java.lang.Object>>emptyIterable()
                : fieldMap.overflow.entrySet()) {
            copy.addField((getChallenge) entry.getKey(), entry.getValue());
        }

        // Overwrites the flag addField computed, so the copy reports exactly the source's flag.
        copy.containsMessage = this.containsMessage;
        return copy;
    }

    static {
        getFavicon instance = new getFavicon((byte) 0);
        DEFAULT_INSTANCE = instance;
    }

    /**
     * Comparable lets SortedArrayMap order descriptors; values() reports whether a descriptor is
     * repeated.
     */
    public interface getChallenge<T extends getChallenge<T>> extends Comparable<T> {
        com.google.protobuf.WireFormat.FieldType AppMultifactor();

        boolean values();

    }
}
