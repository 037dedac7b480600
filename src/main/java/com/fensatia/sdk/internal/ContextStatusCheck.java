/*
 * Runs a check method that is resolved through reflection and reports the outcome as an integer
 * code to a getForegroundGravity callback. AppMultifactor looks up a static method that takes a
 * Context, caches the Method in ReflectionCache under a fixed integer key, and invokes it with the
 * stored context. It then passes 1, 0 or 5 to the callback's values method, depending on the
 * result or on a linkage error. Class and method names come from the static byte tables through
 * the decode helpers. decodeString builds the failure log prefix by calling two more reflectively
 * resolved methods for each character.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ContextStatusCheck implements getForegroundTintList {
    /**
     * Byte tables that the name decoders read, each paired with a seed; the init methods assign
     * both from the static initializer.
     */
    public static byte[] methodNameBytes = null;
    public static int methodNameSeed = 0;
    public static byte[] decoderNameBytes = null;
    public static int decoderNameSeed = 0;
    /**
     * Static step counters shared by every instance: decodeCursor and decodeCounter are rewritten
     * by decodeString, cursor and counter by AppMultifactor.
     */
    private static int decodeCursor;
    private static int decodeCounter;
    private static int cursor;
    private static int counter;
    /**
     * Key for decodeString: it is XORed with a constant before DecoderState.prepare and passed
     * unchanged to the per-character decode call.
     */
    private static long stringKey;
    private final Context context;

    static {
        // The tables must be assigned before any decode helper runs, since those helpers read them
        // from static fields.
        initDecoderNameBytes();
        decodeCursor = 0;
        decodeCounter = 1;
        initMethodNameBytes();
        cursor = 0;
        counter = 1;
        stringKey = 440599758701415005L;
    }

    public ContextStatusCheck(Context context) {
        // The stored context is the only argument passed to the reflected check on every
        // AppMultifactor call.
        this.context = context;
    }

    // Reports the reflectively loaded check's result: 1 when non-zero, 0 when zero, 5 on a linkage failure.
    @Override
    public final void AppMultifactor(getForegroundGravity callback) {
        // The outer catch rethrows any throwable unchanged through sneakyThrow, so checked
        // exceptions from reflection leave the method without being declared.
        try {
            int i = 2 % 2;
            int i1 = cursor + 105;
            counter = i1 % 128;
            int i2 = i1 % 2;
            Throwable e;
            // Breaking out of nonZero continues at the code that reports a result, breaking out of
            // zero reports 0, and breaking out of failed logs the error and reports 5.
            failed: {
                zero: {
                    nonZero: {
                        int status;
                        try {
                            // Both branches resolve and invoke the same cached method under key
                            // -965608268; they differ only in how the loadClass arguments are
                            // computed.
                            if (i2 != 0) {
                                Context context = this.context;
                                int status1;
                                try {
                                    java.lang.Object[] args = {context};
                                    // The Method is resolved once and then reused from the cache,
                                    // so later calls skip loadClass and name decoding.
                                    java.lang.Object method = ReflectionCache.methodCache.get(-965608268);
                                    if (method == null) {
                                        // TextUtils.indexOf on an empty string returns -1 and
                                        // Color.rgb(0,0,0) is -16777216, so the arguments come to
                                        // 399, 56311 and 33.
                                        java.lang.Class target = (java.lang.Class) ReflectionCache.loadClass(398
                                                - TextUtils.indexOf("", '0', 0, 0),
                                                (char) (56311 - TextUtils.indexOf("", "")),
                                                Color.rgb(0, 0, 0) + 16777249);
                                        // One byte of methodNameBytes, minus one, supplies all
                                        // three arguments of decodeMethodName.
                                        byte b = (byte) (methodNameBytes[8] - 1);
                                        byte b1 = b;
                                        java.lang.Object[] name = new java.lang.Object[1];
                                        decodeMethodName(b, b1, b1, name);
                                        // The lookup requires a public method with a single
                                        // Context parameter; invoking it with a null receiver
                                        // works only for a static method.
                                        method = target.getMethod((java.lang.String) name[0], Context.class);
                                        ReflectionCache.methodCache.put(-965608268, method);
                                    }
                                    // The result is cast to Integer and unboxed, so a null return
                                    // raises NullPointerException here.
                                    status1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    // Reflection wraps the target's own exception, so the cause is
                                    // rethrown when present; that lets the linkage-error handler
                                    // below see the real error.
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                if (status1 != 0) {
                                    break nonZero;
                                }
                                break zero;
                            }
                            Context context = this.context;
                            try {
                                java.lang.Object[] args = {context};
                                java.lang.Object method = ReflectionCache.methodCache.get(-965608268);
                                if (method == null) {
                                    long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                                    float length = PointF.length(0.0F, 0.0F);
                                    // With a positive elapsed-time reading, a zero vector length
                                    // and a pressed-state duration below 65536, these arguments
                                    // match the other branch: 399, 56311 and 33.
                                    java.lang.Class target = (java.lang.Class) ReflectionCache.loadClass(400
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            (char) (56311 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                            33 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    byte b = (byte) (methodNameBytes[8] - 1);
                                    byte b1 = b;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeMethodName(b, b1, b1, name);
                                    method = target.getMethod((java.lang.String) name[0], Context.class);
                                    ReflectionCache.methodCache.put(-965608268, method);
                                }
                                status = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        } catch (UnsatisfiedLinkError | NoClassDefFoundError e1) {
                            e = e1;
                            break failed;
                        }
                        try {
                            try {
                                int i3 = 24 / 0;
                            } catch (UnsatisfiedLinkError | NoClassDefFoundError e1) {
                                e = e1;
                                break failed;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        // A zero status goes to the block that reports 0; any other value falls
                        // through to the result reporting below.
                        if (status == 0) {
                            break zero;
                        }
                    }
                    int i3 = cursor + 15;
                    counter = i3 % 128;
                    int i4 = i3 % 2;
                    try {
                        if (i4 == 0) {
                            callback.values(0);
                        } else {
                            callback.values(1);
                        }
                        return;
                    } catch (UnsatisfiedLinkError | NoClassDefFoundError e1) {
                        e = e1;
                        break failed;
                    }
                }
                // Reached only through break zero, so a zero status reports 0 here.
                try {
                    callback.values(0);
                    return;
                } catch (UnsatisfiedLinkError | NoClassDefFoundError e1) {
                    e = e1;
                }
            }
            // The failure path joins a decoded prefix with the error's localized message, logs it
            // at ERROR level through LoggerHolder, then reports 5.
            StringBuilder builder = new StringBuilder();
            // The offset passed to decodeString is the fading-edge length shifted right by 16,
            // which is 0 for any length below 65536.
            int i3 = ViewConfiguration.getFadingEdgeLength() >> 16;
            java.lang.Object[] message = new java.lang.Object[1];
            decodeString("", i3, message);
            LoggerHolder.log(Log.ERROR,
                    builder.append(((java.lang.String) message[0]).intern()).append(e.getLocalizedMessage()).toString());
            callback.values(5);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decodeString(java.lang.String s, int i, java.lang.Object[] out) {
        try {
            int i1 = 2 % 2;
            int i2 = decodeCounter + 97;
            decodeCursor = i2 % 128;
            java.lang.Object o;
            if (i2 % 2 != 0) {
                int i3 = 39 / 0;
                if (s == null) {
                    o = s;
                } else {
                    o = s.toCharArray();
                }
            } else if (s == null) {
                o = s;
            } else {
                o = s.toCharArray();
            }
            char[] cs = (char[]) o;
            // The first four prepared characters act as a mask block, so decoding starts at index
            // 4 and the result leaves those four out.
            DecoderState state = new DecoderState();
            char[] cs1 = DecoderState.prepare(stringKey ^ 0xa9120572ad1082d7L, cs, i);
            state.index = 4;
            while (state.index < cs1.length) {
                // offset counts positions from the end of the block; for example index 9 gives
                // offset 5 and a mask from cs1[1].
                state.offset = state.index - 4;
                int index = state.index;
                // The mask index index % 4 is always below 4, and writes start at 4, so masks are
                // read from a prefix that the loop never overwrites.
                long l = cs1[state.index] ^ cs1[state.index % 4];
                long l1 = state.offset;
                long l2 = stringKey;
                char charValue;
                try {
                    java.lang.Object[] args = new java.lang.Object[3];
                    args[2] = l2;
                    args[1] = l1;
                    args[0] = l;
                    // The cached three-long method turns the masked character, its offset and
                    // stringKey into the decoded character.
                    java.lang.Object method = ReflectionCache.methodCache.get(-683131592);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        java.lang.Class target = (java.lang.Class) ReflectionCache.loadClass((minVolume
                                > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2457,
                                (char) (60269 - ExpandableListView.getPackedPositionType(0L)),
                                TextUtils.getTrimmedLength("") + 34);
                        byte b = (byte) 0;
                        byte b1 = b;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeDecoderName(b, b1, b1, name);
                        method = target.getMethod((java.lang.String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-683131592, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing back in place is safe because later masks read only positions 0 to 3.
                cs1[index] = charValue;
                // Nothing else in this loop changes state.index, so the loop ends only when this
                // cached call, which receives the state twice, moves the index forward.
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = state;
                    args[0] = state;
                    java.lang.Object method = ReflectionCache.methodCache.get(-2069538963);
                    if (method == null) {
                        long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                        int i3 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1280;
                        char c = (char) View.resolveSize(0, 0);
                        float length = PointF.length(0.0F, 0.0F);
                        java.lang.Class target = (java.lang.Class) ReflectionCache.loadClass(i3, c,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 66);
                        byte b = (byte) 0;
                        byte b1 = b;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeDecoderName(b, b1, (byte) (b1 + 1), name);
                        method = target.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                java.lang.Object.class);
                        ReflectionCache.methodCache.put(-2069538963, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The prepared array needs at least four characters; a shorter one gives a negative
            // count, and the String constructor throws.
            java.lang.String s1 = new java.lang.String(cs1, 4, cs1.length - 4);
            int i3 = decodeCounter + 11;
            decodeCursor = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 50 / 0;
                out[0] = s1;
                return;
            }
            out[0] = s1;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds b*3+12 bytes: the first is 103 - s*2, and each next byte is the previous byte minus
     * the table entry at the read position minus 6, reading from s1*4+4 onward; for example, with
     * all three arguments 0, it builds 12 bytes starting at 103 and reads from index 4.
     */
    private static void decodeMethodName(byte b, short s, short s1, java.lang.Object[] out) {
        int i = 103 - s * 2;
        int i1 = s1 * 4 + 4;
        int i2 = b * 3 + 12;
        byte[] bs = methodNameBytes;
        byte[] bs1 = new byte[i2];
        int i3;
        if (bs == null) {
            i = i + -i1 - 6;
            i1++;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            int i4 = i3 + 1;
            bs1[i3] = (byte) i;
            if (i4 == i2) {
                // The String(byte[], int) constructor sets each character's high byte to the
                // second argument, so a 0 maps each byte to a character from 0 to 255.
                out[0] = new java.lang.String(bs1, 0);
                return;
            }
            i = i + -bs[i1] - 6;
            i1++;
            i3 = i4;
        }
    }

    /**
     * The output length is 1 - b1*3, so with b1 = 0, as both callers pass, the loop writes one
     * byte and returns before reading the table; the two callers differ only in b2, which sets
     * that byte as 118 - b2*50.
     */
    private static void decodeDecoderName(byte b, byte b1, byte b2, java.lang.Object[] out) {
        byte[] bs = decoderNameBytes;
        int i = 4 - b * 4;
        int i1 = 118 - b2 * 50;
        int i2 = b1 * 3;
        byte[] bs1 = new byte[1 - i2];
        int i3 = 0 - i2;
        int i4 = -1;
        if (bs == null) {
            int i5 = i;
            i5++;
            i4 = -1;
            i1 = -i + i3;
            i = i5;
        }
        while (true) {
            i4++;
            bs1[i4] = (byte) i1;
            if (i4 == i3) {
                out[0] = new java.lang.String(bs1, 0);
                return;
            }
            byte b3 = bs[i];
            i++;
            i1 = -b3 + i1;
        }
    }

    /**
     * Assigns the method-name table and its seed; called from the static initializer before any
     * decoding.
     */
    static void initMethodNameBytes() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 159;
    }

    /**
     * Assigns the decoder-name table and its seed; called first in the static initializer.
     */
    static void initDecoderNameBytes() {
        decoderNameBytes = new byte[]{};
        decoderNameSeed = 128;
    }

    /**
     * Type erasure turns the cast into a no-op, so the original throwable is thrown unwrapped; the
     * RuntimeException return type lets callers write throw sneakyThrow(e) to end a path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
