/*
 * Runs a command through CommandRunner.readOutput and reports through a callback whether any
 * output line contains a marker string, giving 1 on a match and 0 otherwise. The command and the
 * marker are both built at run time by decode, which maps each input element through a char table
 * and a transformed int, then writes the result reversed into a one-element output array. Helper
 * methods are found by reflection and cached in ReflectionCache.methods under fixed keys. All
 * fields are static, so every instance and thread shares them, and the static initializer sets
 * them before first use.
 */
package com.fensatia.sdk.internal;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringLookupMarkerCheck implements getForegroundTintList {
    /**
     * Key bytes for decodeText, set by initKeys and read there as a running sum of signed steps.
     */
    public static byte[] keyBytes = null;
    public static int keyLimit = 0;
    /**
     * Source table for decode. Each call maps a local copy, so this array itself keeps the value
     * it was given.
     */
    private static char[] charTable = null;
    /**
     * Seed passed to a reflective int method in decode; its result is applied to every decoded
     * char.
     */
    private static int magic = 0;
    /**
     * flagA and flagB pick the input decode reads: flagA true means bytesText, otherwise flagB
     * true means charsText, otherwise codes.
     */
    private static boolean flagA = false;
    private static boolean flagB = false;
    // Obfuscation counters; only their parity is ever tested.
    private static int indexA = 0;
    private static int indexB = 0;
    private static int counterA = 0;
    private static int counterB = 0;

    static {
        // initKeys runs first so keyBytes is set before anything decodes; the other fields are set
        // after it.
        initKeys();
        counterA = 0;
        counterB = 1;
        indexA = 0;
        indexB = 1;
        flagA = true;
        magic = -40504632;
        flagB = true;
        charTable = new char[]{};
    }

    /**
     * Puts the decoded command as the only element of the array passed to
     * CommandRunner.readOutput, then decodes the marker once per output line and tests that line
     * with contains.
     */
    @Override
    public final void AppMultifactor(getForegroundGravity callback) {
        String[] strArr = new String[1];
        int length = ExpandableListView.getPackedPositionGroup(0L) + 127;
        Object[] objArr = new Object[1];
        decode(null, null, length,
                "",
                objArr);
        strArr[0] = ((String) objArr[0]).intern();
        // Lines are scanned in the order readOutput returns them.
        for (String str : CommandRunner.readOutput(strArr)) {
            int i = android.os.Process.getGidForName("") + 128;
            Object[] objArr2 = new Object[1];
            decode(null, null, i,
                    "",
                    objArr2);
            // A match reports 1 and returns at once, so later lines are never read and 0 is never
            // reported.
            if (str.contains(((String) objArr2[0]).intern())) {
                int i2 = indexA + 45;
                indexB = i2 % 128;
                if (i2 % 2 == 0) {
                    callback.values(1);
                    return;
                }
                callback.values(1);
                return;
            }
        }
        // Reached only when no line contains the marker, including when readOutput returns no
        // lines.
        callback.values(0);
        int i3 = indexB + 107;
        indexA = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string into output[0], resolving helper methods reflectively.
    private static void decode(int[] codes, String charsText, int offset, String bytesText, Object[] output) {
        try {
            int i = counterA + 1;
            counterB = i % 128;
            int i2 = i % 2;
            // A null bytesText or charsText leaves the matching array null, so the flags must
            // select an input that was given.
            byte[] byteArray = bytesText != null ? bytesText.getBytes("") : null;
            char[] charArray;
            if (charsText != null) {
                int i3 = counterB + 101;
                counterA = i3 % 128;
                int i4 = i3 % 2;
                charArray = charsText.toCharArray();
            } else {
                charArray = null;
            }
            // DecodeState holds the loop length and index and is the object passed to the
            // reflective step method in the char and byte loops.
            DecodeState state = new DecodeState();
            char[] table = charTable;
            // Each table entry is mapped through a reflective char method into a fresh array,
            // which replaces table for the rest of this call.
            if (table != null) {
                int length = table.length;
                char[] cArr = new char[length];
                for (int i5 = 0; i5 < length; i5++) {
                    char c = table[i5];
                    char charValue;
                    try {
                        Object[] objArr = {(int) c};
                        // After the first lookup the cached Method is reused, so the class loading
                        // and name decoding below run only on a cache miss.
                        Method method = (Method) ReflectionCache.methods.get(-1627722861);
                        if (method == null) {
                            int i6 = 1903 - KeyEvent.getDeadChar(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(i6,
                                    (char) (43726 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    ImageFormat.getBitsPerPixel(0) + 74);
                            byte b = (byte) 0;
                            byte b2 = (byte) (b - 1);
                            Object[] objArr2 = new Object[1];
                            decodeText(b, b2, (byte) (-b2), objArr2);
                            method = cls.getMethod((String) objArr2[0], int.class);
                            ReflectionCache.methods.put(-1627722861, method);
                        }
                        charValue = (Character) method.invoke(null, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr[i5] = charValue;
                }
                table = cArr;
            }
            // The magic seed goes through a second cached reflective method, giving the int
            // applied to every output char.
            int magicValue = magic;
            int intValue;
            try {
                Object[] objArr3 = {magicValue};
                Method method2 = (Method) ReflectionCache.methods.get(515722997);
                if (method2 == null) {
                    Class<?> cls2 = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2163,
                            (char) (32740 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)),
                            50 - ExpandableListView.getPackedPositionChild(0L));
                    byte b3 = (byte) 0;
                    byte b4 = (byte) (b3 - 1);
                    Object[] objArr4 = new Object[1];
                    decodeText(b3, b4, (byte) (b4 + 1), objArr4);
                    method2 = cls2.getMethod((String) objArr4[0], int.class);
                    ReflectionCache.methods.put(515722997, method2);
                }
                intValue = (Integer) method2.invoke(null, objArr3);
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 != null) {
                    throw cause2;
                }
                throw th2;
            }
            if (!flagA) {
                if (flagB) {
                    int i7 = counterB + 11;
                    counterA = i7 % 128;
                    int i8 = i7 % 2;
                    state.length = charArray.length;
                    char[] cArr2 = new char[state.length];
                    state.index = 0;
                    // The loop has no increment of its own; state.index changes only through the
                    // reflective call that receives state.
                    while (state.index < state.length) {
                        // Output position k reads the input at length-1-k, so the text comes out
                        // reversed. For length 3, position 0 reads charArray[2], subtracts offset
                        // to index the table, then subtracts intValue.
                        cArr2[state.index] = (char) (table[charArray[state.length - 1 - state.index] - offset] - intValue);
                        try {
                            Object[] objArr5 = {state, state};
                            Method method3 = (Method) ReflectionCache.methods.get(1876977985);
                            if (method3 == null) {
                                method3 = ((Class<?>) ReflectionCache.loadClass(53
                                        - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                        (android.os.Process.myTid() >> 22) + 59))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1876977985, method3);
                            }
                            method3.invoke(null, objArr5);
                        } catch (Throwable th3) {
                            Throwable cause3 = th3.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw th3;
                        }
                    }
                    String str = new String(cArr2);
                    int i9 = counterB + 113;
                    counterA = i9 % 128;
                    if (i9 % 2 != 0) {
                        ((StringLookupMarkerCheck) null).superHashCode();
                        throw null;
                    }
                    output[0] = str;
                    return;
                }
                // Codes path, used only when both flags are false.
                state.length = codes.length;
                char[] cArr3 = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int i10 = counterB + 125;
                    counterA = i10 % 128;
                    int next;
                    if (i10 % 2 != 0) {
                        cArr3[state.index] = (char) (table[codes[state.length << 1 >> state.index] * offset]
                                >>> intValue);
                        next = state.index - 1;
                    } else {
                        cArr3[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - intValue);
                        next = state.index + 1;
                    }
                    state.index = next;
                }
                output[0] = new String(cArr3);
                return;
            }
            // Byte path, the one taken with the flags as the static initializer sets them.
            state.length = byteArray.length;
            char[] cArr4 = new char[state.length];
            state.index = 0;
            int i11 = counterA + 87;
            counterB = i11 % 128;
            int i12 = i11 % 2;
            while (state.index < state.length) {
                int i13 = counterB + 79;
                counterA = i13 % 128;
                if (i13 % 2 != 0) {
                    cArr4[state.index] = (char) (table[byteArray[state.length >>> state.index] << offset] + intValue);
                    try {
                        Object[] objArr6 = {state, state};
                        Method method4 = (Method) ReflectionCache.methods.get(1876977985);
                        if (method4 == null) {
                            method4 = ((Class<?>) ReflectionCache.loadClass(52
                                    - TextUtils.lastIndexOf("", '0', 0),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 59))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(1876977985, method4);
                        }
                        method4.invoke(null, objArr6);
                        continue;
                    } catch (Throwable th4) {
                        Throwable cause4 = th4.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw th4;
                    }
                }
                // For an even counter value, bytes are read from last to first, offset is added to
                // the signed byte to index the table, then intValue is subtracted. For length 2,
                // position 0 reads byteArray[1].
                cArr4[state.index] = (char) (table[byteArray[state.length - 1 - state.index] + offset] - intValue);
                try {
                    Object[] objArr7 = {state, state};
                    Method method5 = (Method) ReflectionCache.methods.get(1876977985);
                    if (method5 == null) {
                        int i14 = (ViewConfiguration.getPressedStateDuration() >> 16) + 53;
                        char c2 = (char) (android.os.Process.myTid() >> 22);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method5 = ((Class<?>) ReflectionCache.loadClass(i14, c2,
                                60 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1876977985, method5);
                    }
                    // As in the char loop, state.index moves only through this call.
                    method5.invoke(null, objArr7);
                } catch (Throwable th5) {
                    Throwable cause5 = th5.getCause();
                    if (cause5 != null) {
                        throw cause5;
                    }
                    throw th5;
                }
            }
            // output[0] carries the result because decode returns void; callers read and cast it.
            output[0] = new String(cArr4);
        } catch (Throwable th6) {
            throw sneakyThrow(th6);
        }
    }

    /**
     * Called from the static initializer before any decode.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyLimit = 254;
    }

    /**
     * Builds length*4+1 bytes: the first is 116 minus twice startChar, and each next one adds
     * keyBytes at the following index, starting at offset+5, to the previous value. For length 0
     * the result is one byte and keyBytes is never read.
     */
    private static void decodeText(short length, int offset, byte startChar, Object[] result) {
        int i = offset + 4;
        byte[] bArr = keyBytes;
        int i2 = length * 4 + 1;
        int i3 = 116 - startChar * 2;
        byte[] bArr2 = new byte[i2];
        int i4;
        if (bArr == null) {
            i3 += i2;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bArr2[i4] = (byte) i3;
            if (i5 == i2) {
                // This String constructor makes each byte one char with a high byte of 0, so
                // negative bytes map to chars 0x80 to 0xFF.
                result[0] = new String(bArr2, 0);
                return;
            }
            i++;
            i3 += bArr[i];
            i4 = i5;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // throwable passes through unchanged; the RuntimeException return type lets callers write
        // throw.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
