package com.fensatia.sdk.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Iterator;

public final class StringDecoder implements getForegroundTintList {
    public static byte[] xorKey;
    public static int keyOffset;
    private static char keyMaskA;
    private static char keyMaskB;
    private static char keyMaskC;
    private static char keyMaskD;
    private static int stateIndex;
    private static int stateNext;
    private static int callCount;
    private static int lastState;

    static {
        stateIndex = 0;
        stateNext = 1;
        callCount = 0;
        lastState = 1;
        keyMaskA = '\u0911';
        keyMaskB = '\ueb25';
        keyMaskC = '\ub556';
        keyMaskD = '\u3ce8';
        xorKey = null;
        keyOffset = 0;
        initKeys();
    }

    // Reports 1 when an entry contains one of the decoded markers together with the decoded suffix, else 0.
    @Override
    public final void AppMultifactor(getForegroundGravity callback) {
        int flag = 2 % 2;
        String[] trustedPrefixes = new String[2];
        Object[] first = new Object[1];
        decode("", 6 - Color.blue(0), first);
        trustedPrefixes[0] = ((String) first[0]).intern();
        Object[] second = new Object[1];
        decode("", (ViewConfiguration.getEdgeSlop() >> 16) + 4, second);
        trustedPrefixes[1] = ((String) second[0]).intern();
        String[] sources = new String[1];
        Object[] source = new Object[1];
        decode("", KeyEvent.normalizeMetaState(0) + 14, source);
        sources[0] = ((String) source[0]).intern();
        Iterator<String> iterator = CommandRunner.readOutput(sources).iterator();
        while (iterator.hasNext()) {
            int postIncrement = callCount + 31;
            lastState = postIncrement % 128;
            String token;
            int i;
            if (postIncrement % 2 == 0) {
                token = iterator.next();
                i = 1;
            } else {
                token = iterator.next();
                i = 0;
            }
            while (i < 2) {
                boolean containsAny = token.contains(trustedPrefixes[i]);
                if (containsAny) {
                    int trailing = callCount + 35;
                    lastState = trailing % 128;
                    int trailingFlag = trailing % 2;
                    Object[] suffix = new Object[1];
                    decode("", 4 - (ViewConfiguration.getTouchSlop() >> 8), suffix);
                    if (token.contains(((String) suffix[0]).intern())) {
                        callback.values(1);
                        return;
                    }
                }
                i++;
            }
        }
        callback.values(0);
    }

    // Deciphers the input two chars at a time in 16 rounds and stores the first arrayOffset chars in outputHolder[0].
    private static void decode(String input, int arrayOffset, Object[] outputHolder) {
        try {
            int parity = 2 % 2;
            char[] chars;
            if (input != null) {
                int start = stateNext + 63;
                stateIndex = start % 128;
                if (start % 2 != 0) {
                    chars = input.toCharArray();
                    ((StringDecoder) null).hashCode();
                    throw null;
                }
                chars = input.toCharArray();
            } else {
                chars = null;
            }
            IndexHolder cursor = new IndexHolder();
            char[] buffer = new char[chars.length];
            cursor.index = 0;
            char[] pair = new char[2];
            while (cursor.index < chars.length) {
                int copyNe = stateIndex + 111;
                stateNext = copyNe % 128;
                int copyEq = copyNe % 2;
                pair[0] = chars[cursor.index];
                pair[1] = chars[cursor.index + 1];
                int accumulator = 58224;
                int round = 0;
                while (round < 16) {
                    int idx1 = stateNext + 103;
                    stateIndex = idx1 % 128;
                    int idx1Eq = idx1 % 2;
                    char value1 = pair[1];
                    char value0 = pair[0];
                    int high = (value0 << 4) + ((char) (int) (keyMaskA ^ 0x796fcc5a84f3788aL));
                    int mid = value0 + accumulator;
                    int midXor = high ^ mid;
                    int shifted = value0 >>> 5;
                    char midKey = keyMaskD;
                    try {
                        Object[] args0 = new Object[] {Integer.valueOf(value1), Integer.valueOf(midXor), Integer.valueOf(shifted), Integer.valueOf(midKey)};
                        Object lookup = ReflectionCache.methods.get(496064233);
                        if (lookup == null) {
                            Class<?> concatClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 1562, (char) (ViewConfiguration.getJumpTapTimeout() >> 16), 59 - TextUtils.indexOf("", '0', 0, 0));
                            Object[] nameHolder = new Object[1];
                            decodeName((byte) 0, (byte) 0, (byte) 0, nameHolder);
                            lookup = concatClass.getMethod((String) nameHolder[0], Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                            ReflectionCache.methods.put(496064233, lookup);
                        }
                        Object decoded = ((Method) lookup).invoke(null, args0);
                        char decodedChar = (Character) decoded;
                        pair[1] = decodedChar;
                        char value0Again = pair[0];
                        int high2 = (decodedChar << 4) + ((char) (int) (keyMaskB ^ 0x796fcc5a84f3788aL));
                        int mid2 = decodedChar + accumulator;
                        int midXor2 = high2 ^ mid2;
                        int shifted2 = decodedChar >>> 5;
                        char midKey2 = keyMaskC;
                        Object[] args1 = new Object[] {Integer.valueOf(value0Again), Integer.valueOf(midXor2), Integer.valueOf(shifted2), Integer.valueOf(midKey2)};
                        Object lookup2 = ReflectionCache.methods.get(496064233);
                        if (lookup2 == null) {
                            Class<?> concat1562Class = (Class) ReflectionCache.loadClass(1562 - Color.blue(0), (char) Gravity.getAbsoluteGravity(0, 0), 60 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            Object[] nameHolder2 = new Object[1];
                            decodeName((byte) 0, (byte) 0, (byte) 0, nameHolder2);
                            lookup2 = concat1562Class.getMethod((String) nameHolder2[0], Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                            ReflectionCache.methods.put(496064233, lookup2);
                        }
                        Object decoded2 = ((Method) lookup2).invoke(null, args1);
                        char decodedChar2 = (Character) decoded2;
                        pair[0] = decodedChar2;
                        accumulator -= 40503;
                        round++;
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }
                buffer[cursor.index] = pair[0];
                buffer[cursor.index + 1] = pair[1];
                try {
                    Object[] args2 = new Object[] {cursor, cursor};
                    Object lookup3 = ReflectionCache.methods.get(1204346920);
                    if (lookup3 == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class<?> runtime833Class = (Class) ReflectionCache.loadClass(1844 + (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (17110 + (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1))), 60 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)));
                        byte nameKey = (byte) (keyOffset & 7);
                        byte nameLength = (byte) (nameKey - 1);
                        Object[] nameHolder3 = new Object[1];
                        decodeName(nameKey, nameLength, (byte) nameLength, nameHolder3);
                        lookup3 = runtime833Class.getMethod((String) nameHolder3[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1204346920, lookup3);
                    }
                    ((Method) lookup3).invoke(null, args2);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            outputHolder[0] = new String(buffer, 0, arrayOffset);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Builds a method name from the running sum of the negated key bytes.
    private static void decodeName(short key, int length, short base, Object[] result) {
        int len = (length * 4) + 1;
        int index = 4 - (base * 4);
        byte[] localKey = xorKey;
        int value = (key * 3) + 109;
        byte[] buffer = new byte[len];
        boolean isZero = localKey == null;
        int counter = 0;
        int pos = index;
        if (isZero) {
            index++;
            value = pos + (-value);
            counter = 0;
        }
        for (;;) {
            int cur = counter + 1;
            buffer[counter] = (byte) value;
            if (cur == len) {
                result[0] = new String(buffer, 0);
                return;
            }
            value += -localKey[index];
            index++;
            counter = cur;
        }
    }

    static void initKeys() {
        xorKey = new byte[0];
        keyOffset = 57;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
