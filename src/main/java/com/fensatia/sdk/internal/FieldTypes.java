package com.fensatia.sdk.internal;

/**
 * Names of the field type tags that FieldInputStream reads and TypedDataOutputStream writes, by tag
 * minus one (tag 1 is entry 0).
 */
public interface FieldTypes {
    java.lang.String[] FIELD_TYPE_NAMES = {"boolean", "byte", "char", "double", "float", "int", "long",
            "short", "unsigned byte", "unsigned short", "UTF8 String", "vector", "array"};
}
