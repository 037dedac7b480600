/*
 * Decides whether Build.TAGS contains a marker string and reports 1 or 0 through the callback
 * passed to AppMultifactor. The marker is built at run time by decodeString, which deciphers pairs
 * of ints with a 16-round Feistel scheme. Its key words and round steps come from static methods
 * looked up by reflection. Each Method found is stored in ReflectionCache.methodCache under a
 * fixed int key, so class loading and name decoding happen only on a cache miss. Method names are
 * rebuilt by decodeName from encodedBytes and seed, which the static block sets through initTables
 * before any method can run.
 */
package com.fensatia.sdk.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class BuildTagsCheck implements getForegroundTintList {
    /**
     * Table of signed byte steps that decodeName adds to a running value; initTables replaces it
     * during class initialization.
     */
    public static byte[] encodedBytes = null;
    /**
     * Every decodeName caller subtracts 3 from this value to form its start argument.
     */
    public static int seed;
    /**
     * These counters are only updated as sums taken modulo 128, so each written value lies in 0 to
     * 127 while the sums stay nonnegative.
     */
    private static int decodeCounter;
    private static int decodeCounterBase;
    /**
     * Stays 0 after the static block, since no method here assigns it.
     */
    private static int checkCounterBase;
    private static int checkCounter;
    /**
     * Raw key words. decodeString maps each one through a reflected int-to-int method to get the
     * schedule, which needs at least 18 entries: the rounds read indices 0 to 15 and the final
     * step reads 16 and 17.
     */
    private static int[] keys;

    static {
        seed = 0;
        // Runs after seed = 0 and overwrites it, so decodeName callers see the seed that
        // initTables sets.
        initTables();
        decodeCounter = 0;
        decodeCounterBase = 1;
        checkCounterBase = 0;
        checkCounter = 1;
        keys = new int[]{};
    }

    // Reports 1 when the build tags contain the decoded marker, otherwise 0.
    @Override
    public final void AppMultifactor(getForegroundGravity callback) {
        int unused = 2 % 2;
        int next = checkCounterBase + 119;
        checkCounter = next % 128;
        if (next % 2 == 0) {
            java.lang.String tags = Build.TAGS;
            ((BuildTagsCheck) null).superHashCode();
            throw null;
        }
        // A null TAGS value skips the lookup and falls through to reporting 0.
        java.lang.String tags = Build.TAGS;
        if (tags != null) {
            int[] encoded = {};
            // View.MeasureSpec.getSize(0) masks the mode bits off 0 and returns 0, so outputLength
            // is 9 and decodeString keeps the first 9 deciphered chars.
            int outputLength = View.MeasureSpec.getSize(0) + 9;
            java.lang.Object[] result = new java.lang.Object[1];
            decodeString(encoded, outputLength, result);
            // The decoded text is interned before the test, and contains matches it anywhere in
            // the comma-separated tag list.
            if (tags.contains(((java.lang.String) result[0]).intern())) {
                int nextCount = checkCounterBase + 39;
                checkCounter = nextCount % 128;
                int parity = nextCount % 2;
                callback.values(1);
                return;
            }
        }
        callback.values(0);
    }

    // Deciphers pairs of ints in 16 rounds; the key lookup and the round steps are resolved reflectively.
    private static void decodeString(int[] encoded, int outputLength, java.lang.Object[] out) {
        // Any Throwable from the body, checked or not, goes to rethrow, so callers get the
        // original exception even though this method declares none.
        try {
            int unused = 2 % 2;
            CipherBlock block = new CipherBlock();
            char[] chunk = new char[4];
            // Each encoded int yields two chars, so the buffer is twice the input length; the
            // input needs an even length because every pass reads index and index + 1.
            char[] chars = new char[encoded.length * 2];
            int[] keys = BuildTagsCheck.keys;
            if (keys != null) {
                int next = decodeCounterBase + 89;
                decodeCounter = next % 128;
                int parity = next % 2;
                int count = keys.length;
                int[] resolved = new int[count];
                // Each raw key goes through a static int-to-int method. On a cache miss, that
                // Method is found on a class from ReflectionCache.loadClass under a name from
                // decodeName, then cached under the same key.
                for (int k = 0; k < count; k++) {
                    int key = keys[k];
                    int intValue;
                    try {
                        java.lang.Object[] args = {key};
                        java.lang.Object method = ReflectionCache.methodCache.get(-643627885);
                        if (method == null) {
                            java.lang.Class type = (java.lang.Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                    >> 16) + 331, (char) (59309 - Color.alpha(0)),
                                    34 - View.combineMeasuredStates(0, 0));
                            byte first = (byte) (seed - 3);
                            byte second = (byte) (first + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(first, second, (byte) (second - 1), name);
                            method = type.getMethod((java.lang.String) name[0], int.class);
                            ReflectionCache.methodCache.put(-643627885, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps a target's exception in InvocationTargetException.
                        // Throwing getCause() surfaces the target's own exception, and failures
                        // with no cause, such as a missing method, are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolved[k] = intValue;
                }
                int nextCount = decodeCounter + 15;
                decodeCounterBase = nextCount % 128;
                int nextParity = nextCount % 2;
                // This replaces only the local array; the field keeps its raw values, so the block
                // below resolves them again from the field.
                keys = resolved;
            }
            // The resolved local array has the same length as the field, so the copy into schedule
            // below fills it exactly.
            int keyCount = keys.length;
            int[] schedule = new int[keyCount];
            int[] keysCopy = BuildTagsCheck.keys;
            if (keysCopy != null) {
                int count = keysCopy.length;
                int[] resolved = new int[count];
                for (int k = 0; k < count; k++) {
                    int key = keysCopy[k];
                    int intValue;
                    try {
                        java.lang.Object[] args = {key};
                        java.lang.Object method = ReflectionCache.methodCache.get(-643627885);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            java.lang.Class type = (java.lang.Class) ReflectionCache.loadClass(332
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 59308),
                                    34 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte first = (byte) (seed - 3);
                            byte second = (byte) (first + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(first, second, (byte) (second - 1), name);
                            method = type.getMethod((java.lang.String) name[0], int.class);
                            ReflectionCache.methodCache.put(-643627885, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolved[k] = intValue;
                }
                keysCopy = resolved;
            }
            java.lang.System.arraycopy(keysCopy, 0, schedule, 0, keyCount);
            block.index = 0;
            // Only the reflected calls receive block, so the loop ends only once one of them moves
            // block.index past the end of the input.
            while (block.index < encoded.length) {
                // A char cast keeps the low 16 bits, so each int is split into halves and rejoined
                // exactly: for 0x00410042 the chunks are 0x0041 and 0x0042, and the half rebuilt
                // from them is 0x00410042 again.
                chunk[0] = (char) (encoded[block.index] >> 16);
                chunk[1] = (char) encoded[block.index];
                chunk[2] = (char) (encoded[block.index + 1] >> 16);
                chunk[3] = (char) encoded[block.index + 1];
                block.left = (chunk[0] << 16) + chunk[1];
                block.right = (chunk[2] << 16) + chunk[3];
                // prepareKeys is applied to schedule once before this block's rounds and once
                // after them.
                CipherBlock.prepareKeys(schedule);
                // Each round XORs left with schedule[round] and passes it through roundValue; a
                // reflected four-argument method turns the result into the new right, and the old
                // right becomes left.
                for (int round = 0; round < 16; round++) {
                    int next = decodeCounterBase + 109;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    block.left ^= schedule[round];
                    int mixed = CipherBlock.roundValue(block.left);
                    int intValue;
                    try {
                        java.lang.Object[] args = new java.lang.Object[4];
                        args[3] = block;
                        args[2] = block;
                        args[1] = mixed;
                        args[0] = block;
                        java.lang.Object method = ReflectionCache.methodCache.get(-1426972332);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float minVolume = AudioTrack.getMinVolume();
                            java.lang.Class type = (java.lang.Class) ReflectionCache.loadClass(1690
                                    - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (char) (48849 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    KeyEvent.getDeadChar(0, 0) + 34);
                            byte first = (byte) (seed - 3);
                            byte second = (byte) first;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = type.getMethod((java.lang.String) name[0], java.lang.Object.class, int.class,
                                    java.lang.Object.class, java.lang.Object.class);
                            ReflectionCache.methodCache.put(-1426972332, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block.left = block.right;
                    block.right = intValue;
                }
                // Undoes the swap of the last round, then XORs right with schedule[16] and left
                // with schedule[17], the same finishing steps as the Blowfish round structure.
                int swap = block.left;
                block.left = block.right;
                block.right = swap;
                block.right ^= schedule[16];
                block.left ^= schedule[17];
                int leftValue = block.left;
                int rightValue = block.right;
                // An unsigned shift by 16 takes the high half without sign fill. The four chars
                // land at chars[2*index] to chars[2*index + 3], matching the two input ints at
                // index and index + 1.
                chunk[0] = (char) (block.left >>> 16);
                chunk[1] = (char) block.left;
                chunk[2] = (char) (block.right >>> 16);
                chunk[3] = (char) block.right;
                CipherBlock.prepareKeys(schedule);
                chars[block.index * 2] = chunk[0];
                chars[block.index * 2 + 1] = chunk[1];
                chars[block.index * 2 + 2] = chunk[2];
                chars[block.index * 2 + 3] = chunk[3];
                // This call receives block twice and its result is ignored; it is the step that
                // can move block.index for the next pass.
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = block;
                    args[0] = block;
                    java.lang.Object method = ReflectionCache.methodCache.get(2123512459);
                    if (method == null) {
                        int classId = View.resolveSize(0, 0) + 2704;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        java.lang.Class type = (java.lang.Class) ReflectionCache.loadClass(classId,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43);
                        byte first = (byte) (seed - 3);
                        byte second = (byte) (first + 2);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(first, second, (byte) (second - 2), name);
                        method = type.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                java.lang.Object.class);
                        ReflectionCache.methodCache.put(2123512459, method);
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
            // Only the first outputLength chars become the result, so outputLength must not exceed
            // the buffer length.
            out[0] = new java.lang.String(chars, 0, outputLength);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the encoded byte table.
    private static void decodeName(short start, short offset, byte step, java.lang.Object[] out) {
        // position is bumped before each lookup, so the first table entry read is at 4 - 2*step.
        int position = 3 - step * 2;
        // The first byte is offset + 119; each later byte adds the next table entry to the
        // previous value, wrapping on the byte cast.
        int value = offset + 119;
        byte[] table = encodedBytes;
        int doubled = start * 2;
        // The name has 1 - 2*start bytes, so start must be 0 or negative; for example, start -2
        // gives 5 bytes at indices 0 to last = 4.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (table == null) {
            value = last + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            position++;
            if (index == last) {
                // With a high byte of 0, String(byte[], int) makes each byte the low half of a
                // char, so names are limited to chars 0 to 255.
                out[0] = new java.lang.String(bytes, 0);
                return;
            }
            value += table[position];
            index = nextIndex;
        }
    }

    /**
     * Called from the static block, so the table and seed it sets are the ones every later
     * decodeName call depends on.
     */
    static void initTables() {
        encodedBytes = new byte[]{};
        seed = 3;
    }

    /**
     * At the call site T is inferred as RuntimeException and the unchecked cast is erased, so any
     * Throwable passes through unchanged; the return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash, since this class does not override hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
