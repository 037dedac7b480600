/*
 * Decides whether any file from a fixed set of paths exists and reports 1 or 0 to the caller's
 * result object. AppMultifactor builds two file names and thirteen directories at run time with
 * two string decoders: decodeTea, a pairwise 16-round cipher keyed by the teaKey chars, and
 * decodeAlphabet, a back-to-front lookup into a shifted alphabet. It then probes each directory
 * and name pair. Both decoders call helper methods found by reflection. decodeName builds each
 * method name, and ReflectionCache keeps the resolved Method under an integer key so later calls
 * skip the lookup. Keys, tables and seeds are static and set once in the class initializer, and
 * helper failures are rethrown unchecked through sneakyThrow.
 */
package com.fensatia.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;

/**
 * The check is reached through AppMultifactor, which overrides an interface method; the rest is
 * static state and static helpers.
 */
public final class RootDetector implements getForegroundTintList {

    /**
     * Source bytes that decodeName walks with running sums; it reads them only when asked for a
     * name longer than one byte.
     */
    public static byte[] nameBytes = null;
    /**
     * Its low four bits become the seed decodeName gets when decodeTea resolves its cursor-advance
     * helper; initNames sets it to 67.
     */
    public static int nameSeed;
    /**
     * Counter pair stepped by small constants modulo 128 as the decoders run, for example 1 + 113
     * = 114.
     */
    private static int decodeTick;
    private static int decodeTock;
    private static int checkTick;
    private static int checkTock;
    /**
     * teaKey0 and teaKey2 are mixed into the shifted half of each round, while teaKey1 and teaKey3
     * go unchanged to the reflective helper as its fourth argument.
     */
    private static char teaKey0;
    private static char teaKey2;
    private static char teaKey3;
    private static char teaKey1;
    /**
     * When true, decodeAlphabet decodes from its byte input and returns before looking at the char
     * or int inputs.
     */
    private static boolean useByteInput;
    /**
     * Passed to a reflective helper whose int result is subtracted from every char that
     * decodeAlphabet looks up.
     */
    private static int alphabetShiftSeed;
    /**
     * Consulted only when useByteInput is false; it chooses the char input over the int input.
     */
    private static boolean useCharInput;
    /**
     * Base lookup table; decodeAlphabet maps each char through a helper into a fresh array on
     * every call and indexes that copy, not this array.
     */
    private static char[] alphabet;

    static {
        // initNames on the next line overwrites this 0 with 67, so it must run after this
        // assignment for 67 to stand.
        nameSeed = 0;
        initNames();
        decodeTick = 0;
        decodeTock = 1;
        checkTick = 0;
        checkTock = 1;
        // teaKey0 and teaKey2 are XORed with 0x796fcc5a84f3788aL and then cut to a char before
        // use, so only the low 16 bits of that long (0x788a) affect them.
        teaKey0 = '\u1520';
        teaKey2 = '\u8265';
        teaKey3 = '\u7d2e';
        teaKey1 = '\u230e';
        // With useByteInput true, decodeAlphabet takes its byte path, and its char and int paths
        // are passed over.
        useByteInput = true;
        alphabetShiftSeed = -40504800;
        useCharInput = true;
        // The alphabet is assigned last in the initializer, and decodeAlphabet copies and
        // transforms it on every call.
        alphabet = new char[]{};
    }

    /*
     Decodes two file names and thirteen directories and reports 1 as soon as any
     directory + file name combination exists, otherwise 0.
     */
    @Override
    public final void AppMultifactor(getForegroundGravity result) {
        int unused = 2 % 2;
        // The check counter advances modulo 128, for example checkTock 1 gives 62, before any
        // decoding starts.
        int next = checkTock + 61;
        checkTick = next % 128;
        int parity = next % 2;
        // Each decoder hands its string back through a one-element Object array; intern() then
        // returns the pooled instance of that string.
        java.lang.String[] fileNames = new java.lang.String[2];
        // Color.blue takes the low byte of the colour, so blue(0) is 0 and decodeTea is asked for
        // a 2-char result.
        int length0 = Color.blue(0) + 2;
        java.lang.Object[] out0 = new java.lang.Object[1];
        decodeTea("", length0, out0);
        fileNames[0] = ((java.lang.String) out0[0]).intern();
        // decodeAlphabet adds this offset to each signed input byte, so with 127 a byte of -100
        // reads table index 27.
        int offset1 = TextUtils.getOffsetBefore("", 0) + 127;
        java.lang.Object[] out1 = new java.lang.Object[1];
        decodeAlphabet(offset1, null, null, "", out1);
        fileNames[1] = ((java.lang.String) out1[0]).intern();
        java.lang.String[] directories = new java.lang.String[13];
        int offset2 = TextUtils.getTrimmedLength("") + 127;
        java.lang.Object[] out2 = new java.lang.Object[1];
        decodeAlphabet(offset2, null, null, "", out2);
        directories[0] = ((java.lang.String) out2[0]).intern();
        // Shifting right by 16 turns any edge slop below 65536 into 0, which gives a length of 6.
        int length3 = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
        java.lang.Object[] out3 = new java.lang.Object[1];
        decodeTea("", length3, out3);
        directories[1] = ((java.lang.String) out3[0]).intern();
        int offset4 = 126 - ImageFormat.getBitsPerPixel(0);
        java.lang.Object[] out4 = new java.lang.Object[1];
        decodeAlphabet(offset4, null, null, "", out4);
        directories[2] = ((java.lang.String) out4[0]).intern();
        int offset5 = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        java.lang.Object[] out5 = new java.lang.Object[1];
        decodeAlphabet(offset5, null, null, "", out5);
        directories[3] = ((java.lang.String) out5[0]).intern();
        int offset6 = 127 - (ViewConfiguration.getTapTimeout() >> 16);
        java.lang.Object[] out6 = new java.lang.Object[1];
        decodeAlphabet(offset6, null, null, "", out6);
        directories[4] = ((java.lang.String) out6[0]).intern();
        int offset7 = ImageFormat.getBitsPerPixel(0) + 128;
        java.lang.Object[] out7 = new java.lang.Object[1];
        decodeAlphabet(offset7, null, null, "", out7);
        directories[5] = ((java.lang.String) out7[0]).intern();
        // The sign of the elapsed CPU time is 1 once the process has used CPU, which makes the
        // offset 127.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int offset8 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
        java.lang.Object[] out8 = new java.lang.Object[1];
        decodeAlphabet(offset8, null, null, "", out8);
        directories[6] = ((java.lang.String) out8[0]).intern();
        // Uptime counts up from boot and is positive, so its sign is 1 and the requested length is
        // 16.
        long uptimeMillis = android.os.SystemClock.uptimeMillis();
        int length9 = 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        java.lang.Object[] out9 = new java.lang.Object[1];
        decodeTea("", length9, out9);
        directories[7] = ((java.lang.String) out9[0]).intern();
        int length10 = 12 - TextUtils.lastIndexOf("", '0');
        java.lang.Object[] out10 = new java.lang.Object[1];
        decodeTea("", length10, out10);
        directories[8] = ((java.lang.String) out10[0]).intern();
        int length11 = 12 - View.getDefaultSize(0, 0);
        java.lang.Object[] out11 = new java.lang.Object[1];
        decodeTea("", length11, out11);
        directories[9] = ((java.lang.String) out11[0]).intern();
        int length12 = 8 - View.combineMeasuredStates(0, 0);
        java.lang.Object[] out12 = new java.lang.Object[1];
        decodeTea("", length12, out12);
        directories[10] = ((java.lang.String) out12[0]).intern();
        int offset13 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        java.lang.Object[] out13 = new java.lang.Object[1];
        decodeAlphabet(offset13, null, null, "", out13);
        directories[11] = ((java.lang.String) out13[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        int length14 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12;
        java.lang.Object[] out14 = new java.lang.Object[1];
        decodeTea("", length14, out14);
        directories[12] = ((java.lang.String) out14[0]).intern();
        // The file names form the outer loop, so name 0 is tried in all thirteen directories
        // before name 1. The first existing path returns 1 at once, which means at most 26
        // existence checks run.
        int nameIndex = 0;
        while (nameIndex < 2) {
            int step = checkTick + 51;
            checkTock = step % 128;
            java.lang.String fileName = step % 2 == 0 ? fileNames[nameIndex] : fileNames[nameIndex];
            for (int dirIndex = 0; dirIndex < 13; dirIndex++) {
                java.lang.String directory = directories[dirIndex];
                // The directory and the name are joined with no separator added between them, so
                // the decoded strings alone decide where the path splits.
                if (new File(new StringBuilder().append(directory).append(fileName).toString()).exists()) {
                    result.values(1);
                    return;
                }
            }
            nameIndex++;
            int after = checkTick + 81;
            checkTock = after % 128;
            int afterParity = after % 2;
        }
        // This is reached only after all 26 combinations are missing.
        result.values(0);
    }

    /*
     Decodes a string with a 16-round TEA-style cipher on pairs of chars; the round
     functions are looked up reflectively and cached.
     */
    private static void decodeTea(java.lang.String encoded, int length, java.lang.Object[] out) {
        try {
            int unused = 2 % 2;
            java.lang.Object source;
            if (encoded != null) {
                int step = decodeTock + 113;
                decodeTick = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // cursor.index marks the first char of the current two-char block. Blocks fill index
            // and index + 1 of an output array as long as the input, so the input is expected to
            // have an even length.
            BlockCursor cursor = new BlockCursor();
            char[] output = new char[input.length];
            cursor.index = 0;
            char[] block = new char[2];
            while (cursor.index < input.length) {
                int step = decodeTock + 21;
                decodeTick = step % 128;
                int parity = step % 2;
                // Each round subtracts 40503 from sum in int arithmetic: 58224 becomes 17721 after
                // the first round and -22782 after the second.
                int sum = 58224;
                int round;
                if (parity != 0) {
                    block[0] = input[cursor.index];
                    block[0] = input[cursor.index];
                    round = 1;
                } else {
                    // On the usual path, block[0] is the low half and block[1] the high half of
                    // the pair being decoded.
                    block[0] = input[cursor.index];
                    block[1] = input[cursor.index + 1];
                    round = 0;
                }
                for (; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Because + binds tighter than ^, mixed is (low + sum) ^ ((low << 4) + key);
                    // for low 1 and sum 58224 the left side is 58225 and the right side is 16 plus
                    // the key.
                    int mixed = low + sum ^ (low << 4) + (char) (int) (teaKey0 ^ 0x796fcc5a84f3788aL);
                    int shifted = low >>> 5;
                    char key1 = teaKey1;
                    char newHigh;
                    try {
                        java.lang.Object[] args = new java.lang.Object[4];
                        args[3] = (int) key1;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) high;
                        // On a cache miss the class comes from ReflectionCache.loadClass, the name
                        // from decodeName, and getMethod finds the four-int method, which is then
                        // stored. The second half-step uses the same key, so it normally finds
                        // this Method already cached.
                        java.lang.Object method = ReflectionCache.methods.get(496064233);
                        if (method == null) {
                            java.lang.Class target = (java.lang.Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                    '0', 0) + 1563, (char) (-1 - MotionEvent.axisFromString("")),
                                    (android.os.Process.myTid() >> 22) + 60);
                            byte seed = (byte) 0;
                            byte count = (byte) seed;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(seed, count, (byte) count, name);
                            method = target.getMethod((java.lang.String) name[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methods.put(496064233, method);
                        }
                        // The method is invoked statically with a null receiver and the arguments
                        // (high, mixed, shifted, key). Its boxed Character result becomes the new
                        // high half.
                        newHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective calls wrap the helper's exception in
                        // InvocationTargetException, so rethrowing getCause surfaces the helper's
                        // own exception; a throwable with no cause is rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The high half is replaced before the low half is computed, so the low step
                    // mixes in the new high; swapping the order would change every output char.
                    block[1] = newHigh;
                    char current = block[0];
                    int mixedHigh = newHigh + sum ^ (newHigh << 4) + (char) (int) (teaKey2 ^ 0x796fcc5a84f3788aL);
                    int shiftedHigh = newHigh >>> 5;
                    char key3 = teaKey3;
                    char newLow;
                    try {
                        java.lang.Object[] args = new java.lang.Object[4];
                        args[3] = (int) key3;
                        args[2] = shiftedHigh;
                        args[1] = mixedHigh;
                        args[0] = (int) current;
                        java.lang.Object method = ReflectionCache.methods.get(496064233);
                        if (method == null) {
                            long uptimeMillis = android.os.SystemClock.uptimeMillis();
                            long uptimeMillis1 = android.os.SystemClock.uptimeMillis();
                            java.lang.Class target = (java.lang.Class) ReflectionCache.loadClass(1563
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (1 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 60);
                            byte seed = (byte) 0;
                            byte count = (byte) seed;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(seed, count, (byte) count, name);
                            method = target.getMethod((java.lang.String) name[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methods.put(496064233, method);
                        }
                        newLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLow;
                    // sum drops only after both halves are done, so both half-steps of one round
                    // use the same sum.
                    sum -= 40503;
                }
                // The finished block goes back to the same two positions it was read from.
                output[cursor.index] = block[0];
                output[cursor.index + 1] = block[1];
                // Advances the cursor to the next block
                try {
                    // The helper receives the cursor in both argument slots and moves
                    // cursor.index; nothing else in the loop changes it, so the loop ends only
                    // through this call.
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    java.lang.Object method = ReflectionCache.methods.get(1204346920);
                    if (method == null) {
                        long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                        java.lang.Class target = (java.lang.Class) ReflectionCache.loadClass(1845
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) (17111 - (ViewConfiguration.getTapTimeout() >> 16)), Color.green(0) + 59);
                        // With nameSeed at 67 from initNames, 67 & 0xf is 3 and count is 0, so
                        // decodeName gets seed 3.
                        byte seed = (byte) (nameSeed & 0xf);
                        byte count = (byte) (seed - 3);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(seed, count, (byte) count, name);
                        method = target.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                java.lang.Object.class);
                        ReflectionCache.methods.put(1204346920, method);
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
            // Only the first length chars are kept; a length greater than the input length throws
            // StringIndexOutOfBoundsException.
            java.lang.String decoded = new java.lang.String(output, 0, length);
            int step = decodeTock + 29;
            decodeTick = step % 128;
            int parity = step % 2;
            out[0] = decoded;
        } catch (Throwable undeclared) {
            // Checked throwables from reflection leave through sneakyThrow even though the method
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /*
     Decodes a string by reading indices (from bytes, chars or ints, back to front) into a
     shifted alphabet.
     */
    private static void decodeAlphabet(int offset, java.lang.String charInput, int[] intInput,
            java.lang.String byteInput, java.lang.Object[] out) {
        try {
            int unused = 2 % 2;
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("") : byteInput);
            java.lang.Object source;
            if (charInput != null) {
                int step = decodeTick + 97;
                decodeTock = step % 128;
                int parity = step % 2;
                source = charInput.toCharArray();
            } else {
                source = charInput;
            }
            char[] chars = (char[]) source;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = alphabet;
            // Each alphabet char is mapped by the helper cached under -1627722861. The mapping
            // runs again on every call; only the Method lookup is cached.
            if (table != null) {
                int length = table.length;
                char[] transformed = new char[length];
                for (int index = 0; index < length; index++) {
                    char c = table[index];
                    char mapped;
                    try {
                        java.lang.Object[] args = {(int) c};
                        java.lang.Object method = ReflectionCache.methods.get(-1627722861);
                        if (method == null) {
                            java.lang.Class target = (java.lang.Class) ReflectionCache.loadClass(1903
                                    - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (43724 - TextUtils.lastIndexOf("", '0')), 73 - KeyEvent.getDeadChar(0, 0));
                            byte seed = (byte) 5;
                            byte count = (byte) (seed - 5);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(seed, count, (byte) count, name);
                            method = target.getMethod((java.lang.String) name[0], int.class);
                            ReflectionCache.methods.put(-1627722861, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = mapped;
                }
                table = transformed;
            }
            // The shift is computed once per call from alphabetShiftSeed and then subtracted from
            // every looked-up char.
            int shiftSeed = alphabetShiftSeed;
            int shift;
            try {
                java.lang.Object[] args = {shiftSeed};
                java.lang.Object method = ReflectionCache.methods.get(515722997);
                if (method == null) {
                    int classId = 2163 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 32740);
                    long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                    java.lang.Class target = (java.lang.Class) ReflectionCache.loadClass(classId, classKey,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 50);
                    byte count = (byte) 0;
                    java.lang.Object[] name = new java.lang.Object[1];
                    decodeName((byte) 7, count, (byte) count, name);
                    method = target.getMethod((java.lang.String) name[0], int.class);
                    ReflectionCache.methods.put(515722997, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Position p reads bytes[length - 1 - p], so the output is reversed: with 3 bytes,
            // result[0] comes from bytes[2].
            if (useByteInput) {
                cursor.length = bytes.length;
                char[] result = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    // A table value of 500 with a shift of 20 gives 480; the char cast wraps any
                    // result into 0 to 65535.
                    result[cursor.position] = (char) (table[bytes[cursor.length - 1 - cursor.position] + offset] - shift);
                    try {
                        // Only this helper moves cursor.position, so the loop depends on it. The
                        // char path uses the same cache key, so whichever path resolves the helper
                        // first serves both.
                        java.lang.Object[] args = new java.lang.Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        java.lang.Object method = ReflectionCache.methods.get(1876977985);
                        if (method == null) {
                            method = ((java.lang.Class) ReflectionCache.loadClass(53
                                    - TextUtils.getTrimmedLength(""), (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 59))
                                    .getMethod("", java.lang.Object.class, java.lang.Object.class);
                            ReflectionCache.methods.put(1876977985, method);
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
                out[0] = new java.lang.String(result);
                return;
            }
            // The char path reverses its input the same way but subtracts the offset instead of
            // adding it.
            if (useCharInput) {
                cursor.length = chars.length;
                char[] result = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    result[cursor.position] = (char) (table[chars[cursor.length - 1 - cursor.position] - offset] - shift);
                    try {
                        java.lang.Object[] args = new java.lang.Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        java.lang.Object method = ReflectionCache.methods.get(1876977985);
                        if (method == null) {
                            int classId = 52 - TextUtils.indexOf("", '0');
                            long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((java.lang.Class) ReflectionCache.loadClass(classId,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 58))
                                    .getMethod("", java.lang.Object.class, java.lang.Object.class);
                            ReflectionCache.methods.put(1876977985, method);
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
                out[0] = new java.lang.String(result);
                return;
            }
            // The int path advances the position inline rather than through a helper, and it steps
            // the decode counter on each char.
            int position = 0;
            cursor.length = intInput.length;
            char[] result = new char[cursor.length];
            while (true) {
                cursor.position = position;
                if (cursor.position >= cursor.length) {
                    break;
                }
                int step = decodeTick + 19;
                decodeTock = step % 128;
                int parity = step % 2;
                result[cursor.position] = (char) (table[intInput[cursor.length - 1 - cursor.position] - offset] - shift);
                position = cursor.position + 1;
            }
            out[0] = new java.lang.String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from running sums over nameBytes.
    private static void decodeName(short seed, int lengthParam, byte offsetParam, java.lang.Object[] out) {
        // The length is 1 - 4 * lengthParam. Every call shown passes 0 (given nameSeed 67), so
        // each name is one byte and the loop returns before reading source.
        int length = 1 - lengthParam * 4;
        byte[] source = nameBytes;
        // The first byte is seed + 109 cut to a byte. Later bytes add source[position] to the
        // running value, with position starting at 3 - 4 * offsetParam and incremented before each
        // read.
        int value = seed + 109;
        int position = 3 - offsetParam * 4;
        byte[] result = new byte[length];
        int index;
        // When nameBytes is null, the starting position is also added to the first value.
        if (source == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (++index == length) {
                // The String(byte[], hibyte) constructor with hibyte 0 makes each byte a char
                // whose high byte is 0, so negative bytes become chars 128 to 255.
                out[0] = new java.lang.String(result, 0);
                return;
            }
            position++;
            value = source[position] + value;
        }
    }

    /**
     * Called from the static initializer; any later call would replace nameBytes and reset
     * nameSeed to 67.
     */
    static void initNames() {
        nameBytes = new byte[]{};
        nameSeed = 67;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the unchecked cast is erased,
        // so the original throwable, checked or not, propagates unchanged. The return type only
        // lets callers write throw sneakyThrow(...) so the language's reachability rules see the
        // method end.
        throw (T) thrown;
    }
}
