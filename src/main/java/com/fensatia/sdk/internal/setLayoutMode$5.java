/*
 * Builds, once at class initialisation, a table that gives each
 * GeneratedMessageLite.MethodToInvoke ordinal a case number. Each constant is stored in its own
 * try block that swallows NoSuchFieldError, so a constant absent from the protobuf runtime leaves
 * its slot at 0 without stopping the remaining entries. The static fields guard and counter are
 * updated along the way but never feed the table.
 */
package com.fensatia.sdk.internal;

import com.google.protobuf.GeneratedMessageLite;

final class setLayoutMode$5 {
    /**
     * Maps each GeneratedMessageLite.MethodToInvoke ordinal to a case number from 1 to 8; any slot left unset
     * stays 0.
     */
    static final int[] $SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth;
    private static int counter;
    private static int guard;

    static {
        guard = 1;
        // Sized from values().length, so every ordinal of the runtime enum has a slot, whatever
        // order the constants are declared in.
        $SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        try {
            $SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // A failed lookup breaks out of the labelled block, skipping the counter update that
        // follows a successful one.
        isInitialized: {
            try {
                $SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break isInitialized;
            }
            // Guard starts at 1, so next is 96 and counter becomes 96; neither branch changes the
            // table.
            int next = guard + 95;
            counter = next % 128;
            if (next % 2 != 0) {
                int unused = 3 / 4;
            } else {
                int unused = 2 % 2;
            }
        }
        makeImmutable: {
            try {
                $SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                break makeImmutable;
            }
            int unused = 2 % 2;
        }
        newBuilder: {
            try {
                $SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
                break newBuilder;
            }
            int unused = 2 % 2;
        }
        visit: {
            try {
                $SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
                break visit;
            }
            // With counter at 96 from the IS_INITIALIZED step, next is 131 and guard becomes 3;
            // had that step failed, counter would still be 0.
            int next = counter + 35;
            guard = next % 128;
            if (next % 2 != 0) {
                int unused = 2 % 2;
            }
        }
        try {
            $SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        getDefaultInstance: {
            try {
                $SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
                break getDefaultInstance;
            }
            int unused = 2 % 2;
        }
        try {
            $SwitchMap$com$fensatia$sdk$internal$getOriginalUrl$Auth[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
