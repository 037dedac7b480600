/*
 * Helpers for protobuf-style wire tags, which pack a field number above a 3-bit wire type. Two
 * enums map each protobuf field type to its wire type and its Java value type.
 */
package com.fensatia.sdk.internal;

public final class WireTags {
    static final int TAG_11 = 11;
    static final int TAG_12 = 12;
    static final int TAG_16 = 16;
    static final int TAG_26 = 26;

    public static int getFieldNumber(int i) {
        // Drops the low 3 wire-type bits; for example, 26 >>> 3 = 3.
        return i >>> 3;
    }

    public static int getWireType(int i) {
        // Keeps only the low 3 bits; for example, 26 & 7 = 2.
        return i & 7;
    }

    static int makeTag(int i, int i2) {
        // For example, makeTag(3, 2) = 24 | 2 = 26. The wire type must fit in 3 bits, or it
        // overwrites bits of the field number.
        return (i << 3) | i2;
    }

    public enum FieldType {
        /**
         * The second argument is the protobuf wire type: 0 varint, 1 fixed 64-bit, 2
         * length-delimited, 3 start group, 5 fixed 32-bit.
         */
        DOUBLE(JavaType.DOUBLE, 1),
        FLOAT(JavaType.FLOAT, 5),
        INT64(JavaType.LONG, 0),
        UINT64(JavaType.LONG, 0),
        INT32(JavaType.INT, 0),
        FIXED64(JavaType.LONG, 1),
        FIXED32(JavaType.INT, 5),
        BOOL(JavaType.BOOLEAN, 0),
        STRING(JavaType.STRING, 2) {
        },
        GROUP(JavaType.MESSAGE, 3) {
        },
        MESSAGE(JavaType.MESSAGE, 2) {
        },
        BYTES(JavaType.BYTE_STRING, 2) {
        },
        UINT32(JavaType.INT, 0),
        ENUM(JavaType.ENUM, 0),
        SFIXED32(JavaType.INT, 5),
        SFIXED64(JavaType.LONG, 1),
        SINT32(JavaType.INT, 0),
        SINT64(JavaType.LONG, 0);
        
        private final int wireType;

        private FieldType(JavaType javaType, int wireType) {
            this.javaType = javaType;
            this.wireType = wireType;
        }

        /**
         * Lists the constants in declaration order, the same order values() returns.
         */
        private static final FieldType[] TYPES = {DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES, UINT32, ENUM, SFIXED32, SFIXED64, SINT32, SINT64};

        final JavaType javaType;
    }

    public enum JavaType {
        INT(0),
        LONG(0L),
        FLOAT(0.0f),
        DOUBLE(0.0d),
        BOOLEAN(Boolean.FALSE),
        STRING(""),
        BYTE_STRING(com.google.protobuf.ByteString.EMPTY),
        ENUM(null),
        MESSAGE(null);
        
        /**
         * Value that a field of this Java type takes when unset; null for ENUM and MESSAGE.
         */
        private final java.lang.Object defaultDefault;

        private JavaType(java.lang.Object defaultValue) {
            this.defaultDefault = defaultValue;
        }
    }
}
