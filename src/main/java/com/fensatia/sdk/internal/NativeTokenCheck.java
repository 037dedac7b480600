/*
 * Checks that a native component answers consistently. Each instance draws a random token when it
 * is built. AppMultifactor passes that token with the Context to one reflected static method
 * through resolveToken, then passes it alone to a second reflected method. It reports through the
 * callback 0 when both calls return the token, 1 when either differs, and 5 when an
 * UnsatisfiedLinkError or NoClassDefFoundError is raised. Every reflected Method is looked up
 * once, stored in ReflectionCache.access$getValue$p under a fixed int key, and named by
 * decodeFirstKey or decodeSecondKey from the byte tables set up in the static initializer.
 * buildString produces the log text through charTable, and checked exceptions escape through
 * rethrow.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;

/**
 * Each instance holds one Context and one token, while the tables, flags and counters are static
 * and shared by every instance, with no locking around their updates.
 */
public final class NativeTokenCheck implements getForegroundTintList {
    public static byte[] cbor = null;
    public static int firstKeyValue = 0;
    public static byte[] cborDecoder = null;
    public static int secondKeyValue = 0;
    private static int decodeFlowSeed;
    private static int decodeFlowState;
    private static int flowState;
    private static int flowSeed;
    private static boolean decodeBytes;
    private static int charOffsetSeed;
    private static boolean decodeChars;
    private static char[] charTable;
    /**
     * The token is fixed for the life of the instance, so each check compares the same value
     * across both reflected calls.
     */
    private final int token = new SecureRandom().nextInt();
    /**
     * Passed unchanged as the first argument to the method reached through resolveToken.
     */
    private final Context context;

    static {
        // Both decode tables are filled here, before any instance exists, so decodeFirstKey and
        // decodeSecondKey always see non-null tables once the class is loaded.
        initSecondKey();
        decodeFlowSeed = 0;
        decodeFlowState = 1;
        initFirstKey();
        flowState = 0;
        flowSeed = 1;
        decodeBytes = true;
        charOffsetSeed = -40504547;
        decodeChars = true;
        charTable = new char[]{};
    }

    public NativeTokenCheck(Context context) {
        this.context = context;
    }

    // Has the native code echo a random token; reports 0 on a match, 1 on a mismatch and 5 when native code is unavailable.
    @Override
    public final void AppMultifactor(getForegroundGravity callback) {
        try {
            int flowPad = 2 % 2;
            int flowNext = flowSeed + 33;
            flowState = flowNext % 128;
            int flowParity = flowNext % 2;
            try {
                // The first check: the Context-taking method must return the token it was given.
                int resolved = resolveToken(context, this.token);
                int token = this.token;
                // A mismatch reports 1 and returns early, so the second reflected method is never
                // called.
                if (resolved != token) {
                    callback.values(1);
                    return;
                }
                int echoed;
                try {
                    java.lang.Object[] args = {token};
                    // A cache hit skips class loading and name decoding; on a miss the Method is
                    // resolved once and stored under the same key for later calls.
                    java.lang.Object cached = ReflectionCache.access$getValue$p.get(-120481359);
                    if (cached == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        java.lang.Class loadedClass = (java.lang.Class) ReflectionCache.loadClass(217
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 57);
                        byte lengthArg = (byte) 0;
                        byte startArg = (byte) lengthArg;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeFirstKey(lengthArg, startArg, (byte) startArg, name);
                        cached = loadedClass.getMethod((java.lang.String) name[0], int.class);
                        ReflectionCache.access$getValue$p.put(-120481359, cached);
                    }
                    // The method is static (null target), and its Integer result is unboxed, so a
                    // null return would raise NullPointerException and reach the outer catch.
                    echoed = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the callee's errors in InvocationTargetException, so
                    // unwrapping the cause lets an UnsatisfiedLinkError thrown inside reach the
                    // catch that reports 5.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (echoed != this.token) {
                    callback.values(1);
                    return;
                }
                callback.values(0);
            } catch (UnsatisfiedLinkError | NoClassDefFoundError e) {
                // The log line is the text from buildString followed by the error's localized
                // message; the callback then gets 5 and nothing is rethrown.
                StringBuilder builder = new StringBuilder();
                int offset = TextUtils.getCapsMode("", 0, 0) + 127;
                java.lang.Object[] text = new java.lang.Object[1];
                buildString(null, null, offset,
                        "",
                        text);
                LoggerHolder.log(Log.ERROR,
                        builder.append(((java.lang.String) text[0]).intern()).append(e.getLocalizedMessage()).toString());
                callback.values(5);
                return;
            }
            int flowAfter = flowSeed + 11;
            flowState = flowAfter % 128;
            int flowAfterParity = flowAfter % 2;
        } catch (Throwable undeclared) {
            // Any other Throwable, including unwrapped checked exceptions from the reflected
            // calls, leaves through rethrow without being declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls a cached static method taking (Context, int) and returns its int result. Both branches
     * look up the same cache key, so whichever runs first stores the Method for the other.
     */
    private static int resolveToken(Context context, int token) {
        try {
            int flowPad = 2 % 2;
            int flowNext = flowSeed + 49;
            flowState = flowNext % 128;
            if (flowNext % 2 != 0) {
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    // Arguments are set by index to match the (Context, int) parameter order used
                    // in getMethod below.
                    args[1] = token;
                    args[0] = context;
                    java.lang.Object cached = ReflectionCache.access$getValue$p.get(1275359577);
                    if (cached == null) {
                        java.lang.Class loadedClass = (java.lang.Class) ReflectionCache.loadClass(217
                                - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 57 - Color.red(0));
                        byte lengthArg = (byte) 0;
                        byte startArg = (byte) lengthArg;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeFirstKey(lengthArg, startArg, (byte) startArg, name);
                        cached = loadedClass.getMethod((java.lang.String) name[0], Context.class, int.class);
                        ReflectionCache.access$getValue$p.put(1275359577, cached);
                    }
                    ((Integer) ((Method) cached).invoke(null, args)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((NativeTokenCheck) null).superHashCode();
                throw null;
            }
            // This path returns the reflected method's result directly to AppMultifactor for
            // comparison with the token.
            try {
                java.lang.Object[] args = new java.lang.Object[2];
                args[1] = token;
                args[0] = context;
                java.lang.Object cached = ReflectionCache.access$getValue$p.get(1275359577);
                if (cached == null) {
                    java.lang.Class loadedClass = (java.lang.Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0,
                            0) + 217, (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 57);
                    byte lengthArg = (byte) 0;
                    byte startArg = (byte) lengthArg;
                    java.lang.Object[] name = new java.lang.Object[1];
                    decodeFirstKey(lengthArg, startArg, (byte) startArg, name);
                    cached = loadedClass.getMethod((java.lang.String) name[0], Context.class, int.class);
                    ReflectionCache.access$getValue$p.put(1275359577, cached);
                }
                return (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    // As in AppMultifactor, the callee's own error is thrown instead of the
                    // reflection wrapper.
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from int codes, chars or ISO-8859-1 bytes through the shifted char table.
    private static void buildString(int[] codes, java.lang.String chars, int offset, java.lang.String encoded,
            java.lang.Object[] out) {
        // The steps run in order. Each charTable entry is first mapped through a reflected
        // int-to-Character method into a new table. A shift then comes from another reflected call
        // on charOffsetSeed. Finally the input is read from its end backward, each element indexes
        // the mapped table and the shift is subtracted. The three input forms are chosen by
        // decodeBytes and decodeChars; with the static initializer's values decodeBytes is true,
        // so the byte path at the end runs.
        try {
            java.lang.Object source = encoded;
            int flowPad = 2 % 2;
            if (encoded != null) {
                int flowNext = decodeFlowSeed + 35;
                decodeFlowState = flowNext % 128;
                if (flowNext % 2 == 0) {
                    encoded.getBytes("ISO-8859-1");
                    throw null;
                }
                // ISO-8859-1 maps each char below 256 to exactly one byte, so the byte count
                // equals the string length.
                source = encoded.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) source;
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
            DecodeState state = new DecodeState();
            // A null charTable skips the mapping step and leaves table null; the per-element
            // lookups below then need a non-null table.
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                int index = 0;
                while (index < length) {
                    int flowNext = decodeFlowSeed + 71;
                    decodeFlowState = flowNext % 128;
                    if (flowNext % 2 == 0) {
                        char c = table[index];
                        char mappedChar;
                        try {
                            java.lang.Object[] args = {(int) c};
                            java.lang.Object cached = ReflectionCache.access$getValue$p.get(-1627722861);
                            if (cached == null) {
                                long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                                long elapsedRealtimeNanosAgain = android.os.SystemClock.elapsedRealtimeNanos();
                                java.lang.Class loadedClass = (java.lang.Class) ReflectionCache.loadClass(1904
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) (43726
                                        - (elapsedRealtimeNanosAgain < 0L ? -1 : elapsedRealtimeNanosAgain == 0L ? 0 : 1)),
                                        TextUtils.indexOf("", '0', 0, 0) + 74);
                                byte offsetArg = (byte) -1;
                                byte lengthArg = (byte) (offsetArg + 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeSecondKey(offsetArg, lengthArg, (byte) (lengthArg + 1), name);
                                cached = loadedClass.getMethod((java.lang.String) name[0], int.class);
                                ReflectionCache.access$getValue$p.put(-1627722861, cached);
                            }
                            mappedChar = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = mappedChar;
                        continue;
                    }
                    char c = table[index];
                    char mappedChar;
                    try {
                        java.lang.Object[] args = {(int) c};
                        java.lang.Object cached = ReflectionCache.access$getValue$p.get(-1627722861);
                        if (cached == null) {
                            java.lang.Class loadedClass = (java.lang.Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                    '0') + 1904, (char) (43725 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                    View.resolveSize(0, 0) + 73);
                            byte offsetArg = (byte) -1;
                            byte lengthArg = (byte) (offsetArg + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeSecondKey(offsetArg, lengthArg, (byte) (lengthArg + 1), name);
                            cached = loadedClass.getMethod((java.lang.String) name[0], int.class);
                            ReflectionCache.access$getValue$p.put(-1627722861, cached);
                        }
                        mappedChar = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                    index++;
                }
                table = mapped;
            }
            // The shift comes from a cached reflected call on charOffsetSeed and is subtracted
            // from every looked-up table char.
            int seed = charOffsetSeed;
            int shift;
            try {
                java.lang.Object[] args = {seed};
                java.lang.Object cached = ReflectionCache.access$getValue$p.get(515722997);
                if (cached == null) {
                    java.lang.Class loadedClass = (java.lang.Class) ReflectionCache.loadClass(2163
                            - Color.argb(0, 0, 0, 0), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 32740),
                            51 - Color.green(0));
                    byte offsetArg = (byte) -1;
                    byte lengthArg = (byte) (offsetArg + 1);
                    java.lang.Object[] name = new java.lang.Object[1];
                    decodeSecondKey(offsetArg, lengthArg, (byte) lengthArg, name);
                    cached = loadedClass.getMethod((java.lang.String) name[0], int.class);
                    ReflectionCache.access$getValue$p.put(515722997, cached);
                }
                shift = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (!decodeBytes) {
                if (decodeChars) {
                    int flowNext = decodeFlowSeed + 5;
                    decodeFlowState = flowNext % 128;
                    char[] result;
                    int start;
                    if (flowNext % 2 == 0) {
                        state.length = charCodes.length;
                        result = new char[state.length];
                        start = 1;
                    } else {
                        state.length = charCodes.length;
                        result = new char[state.length];
                        start = 0;
                    }
                    // state.index is advanced only by the reflected call that takes state as both
                    // arguments; the loop itself never increments it.
                    state.index = start;
                    while (state.index < state.length) {
                        // For char input the offset is subtracted from each code before indexing,
                        // and the input is read from its last element.
                        result[state.index] = (char) (table[charCodes[state.length - 1 - state.index] - offset] - shift);
                        try {
                            java.lang.Object[] args = new java.lang.Object[2];
                            args[1] = state;
                            args[0] = state;
                            java.lang.Object cached = ReflectionCache.access$getValue$p.get(1876977985);
                            if (cached == null) {
                                cached = ((java.lang.Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("")
                                        + 53, (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        View.combineMeasuredStates(0, 0) + 59))
                                        .getMethod("", java.lang.Object.class, java.lang.Object.class);
                                ReflectionCache.access$getValue$p.put(1876977985, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    out[0] = new java.lang.String(result);
                    return;
                }
                // The int-code path advances its own index through next, unlike the char and byte
                // paths.
                int next = 0;
                state.length = codes.length;
                char[] result = new char[state.length];
                while (true) {
                    state.index = next;
                    if (state.index >= state.length) {
                        break;
                    }
                    // With 3 codes, result[0] comes from codes[2] and result[2] from codes[0], so
                    // the output is the input reversed before lookup.
                    result[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - shift);
                    next = state.index + 1;
                }
                java.lang.String text = new java.lang.String(result);
                int flowNext = decodeFlowState + 7;
                decodeFlowSeed = flowNext % 128;
                if (flowNext % 2 != 0) {
                    ((NativeTokenCheck) null).superHashCode();
                    throw null;
                }
                out[0] = text;
                return;
            }
            state.length = bytes.length;
            char[] result = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                // For bytes the offset is added, because bytes are signed: a byte of -5 with
                // offset 127 indexes entry 122. Every byte plus offset must land inside the table.
                result[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - shift);
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = state;
                    args[0] = state;
                    java.lang.Object cached = ReflectionCache.access$getValue$p.get(1876977985);
                    if (cached == null) {
                        int classId = 52 - TextUtils.indexOf("", '0', 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Method method = ((java.lang.Class) ReflectionCache.loadClass(classId,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 58))
                                .getMethod("", java.lang.Object.class, java.lang.Object.class);
                        // The Method is stored before its first invoke, so later iterations and
                        // calls reuse it.
                        ReflectionCache.access$getValue$p.put(1876977985, method);
                        cached = method;
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new java.lang.String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a reflected method name from the cbor table.
    private static void decodeFirstKey(int lengthSkip, short startValue, byte tableOffset, java.lang.Object[] out) {
        // The name has 7 - 2*lengthSkip bytes. The first byte comes from startValue, and each
        // later byte adds the next signed delta from cbor, starting at index tableOffset*2+4. With
        // the callers' zero arguments the name has 7 bytes and the deltas are read from index 4
        // through 9.
        int position = tableOffset * 2 + 4;
        byte[] table = cbor;
        int skip = lengthSkip * 2;
        int value = startValue * 2 + 118;
        byte[] result = new byte[7 - skip];
        int last = 6 - skip;
        int index;
        if (table == null) {
            int previous = position;
            index = 0;
            position++;
            value = last + previous;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 turns each
                // byte into the char with that value in its low 8 bits.
                out[0] = new java.lang.String(result, 0);
                return;
            }
            index++;
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    // Decodes a reflected method name from the cborDecoder table.
    private static void decodeSecondKey(byte tableOffset, int lengthFactor, byte startValue, java.lang.Object[] out) {
        // The name has lengthFactor*3+1 bytes, and deltas are taken from cborDecoder starting at
        // index tableOffset+5, because position is advanced before each read. The callers pass
        // lengthFactor 0, so the loop stops after writing the first byte and the table is never
        // indexed.
        byte[] table = cborDecoder;
        int position = tableOffset + 4;
        int value = 116 - startValue * 2;
        int length = lengthFactor * 3 + 1;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value = position + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) value;
            position++;
            // The result is complete as soon as the byte just written was the last, so no delta is
            // read past the end.
            if (nextIndex == length) {
                out[0] = new java.lang.String(result, 0);
                return;
            }
            value += table[position];
            index = nextIndex;
        }
    }

    static void initFirstKey() {
        // This runs from the static initializer after initSecondKey and fixes the delta table that
        // decodeFirstKey reads.
        cbor = new byte[]{};
        firstKeyValue = 41;
    }

    static void initSecondKey() {
        cborDecoder = new byte[]{};
        secondKeyValue = 225;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts throwing any Throwable
        // here; callers write `throw rethrow(...)` so their own control flow ends visibly.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
