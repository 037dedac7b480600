/*
 * Fills, once during class initialisation, the array that the dynamicMethod switches of Message,
 * Nested, Challenge and Entry index by MethodToInvoke ordinal. Those switches read the array field
 * directly, so the first dispatch in any of them triggers this initialisation, and the table is
 * complete before any lookup.
 */
package com.fensatia.sdk.internal;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Translates GeneratedMessageLite.MethodToInvoke ordinals into the fixed case numbers 1 to 8 used by
 * every dynamicMethod switch here. This keeps those switches independent of the enum's declaration
 * order.
 */
final class Messages$3 {
    private static int lastIndex = 1;
    /**
     * Sized from the runtime enum, so any ordinal is a valid index. A slot that never gets
     * assigned keeps Java's default of 0.
     */
    static final int[] $SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];
    private static int lastBits;

    static {
        // Each assignment sits in its own try block. If the runtime enum lacks one constant, only
        // that slot stays 0 and the remaining slots are still filled.
        try {
            // The numbers 1 to 8 written here must match the case labels in all four dynamicMethod
            // switches. Renumbering a slot means editing every one of those switches the same way.
            $SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
            int i = 2 % 2;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
            int i2 = 2 % 2;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
            int i3 = lastIndex + 113;
            lastBits = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 2 % 2;
            }
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            $SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
            int i5 = lastIndex + 13;
            lastBits = i5 % 128;
            int i6 = i5 % 2;
            int i7 = 2 % 2;
        } catch (NoSuchFieldError e7) {
        }
        try {
            $SwitchMap$com$fensatia$sdk$internal$GeneratedBase$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
            int i8 = lastIndex + 13;
            lastBits = i8 % 128;
            if (i8 % 2 != 0) {
                int i9 = 68 / 0;
            }
        } catch (NoSuchFieldError e8) {
        }
    }
}
