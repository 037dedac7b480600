package com.fensatia.sdk.internal;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Looks up a value and reports 1 when it equals one of the expected strings, otherwise 0.
 */
public final class ValueMatchCheck implements getForegroundTintList {
    public static byte[] encodedBytes = null;
    public static int seed = 0;
    private static int cursorA;
    private static int cursorB;
    private static int counterIn;
    private static int counterOut;
    private static long decodeKey;

    static {
        initData();
        cursorA = 0;
        cursorB = 1;
        counterIn = 0;
        counterOut = 1;
        decodeKey = -5369095442981803274L;
    }

    @Override
    public final void AppMultifactor(getForegroundGravity result) {
        int i = 2 % 2;
        String[] keys = new String[1];
        int key = 49391 - Color.argb(0, 0, 0, 0);
        Object[] out = new Object[1];
        decodeString("", key, out);
        keys[0] = ((String) out[0]).intern();
        ArrayList<String> values = CommandRunner.readOutput(keys);
        String value;
        if (values.isEmpty()) {
            int flow = counterIn + 49;
            counterOut = flow % 128;
            int parity = flow % 2;
            value = "";
        } else {
            value = values.get(0);
        }
        int hashCode = value.hashCode();
        int match;
        if (hashCode != 335584924) {
            if (hashCode == 1475846847) {
                int expectedKey = 46702 - TextUtils.indexOf("", '0', 0, 0);
                Object[] expected = new Object[1];
                decodeString("", expectedKey, expected);
                if (value.equals(((String) expected[0]).intern())) {
                    int flow = counterIn + 69;
                    counterOut = flow % 128;
                    if (flow % 2 == 0) {
                        match = 1;
                    } else {
                        match = 0;
                    }
                } else {
                    match = -1;
                }
            } else {
                match = -1;
            }
        } else {
            int expectedKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 36791;
            Object[] expected = new Object[1];
            decodeString("", expectedKey, expected);
            if (!!value.equals(((String) expected[0]).intern())) {
                int flow = counterIn + 45;
                counterOut = flow % 128;
                int parity = flow % 2;
                match = 1;
            } else {
                match = -1;
            }
        }
        if (match != 0 && match != 1) {
            result.values(0);
            return;
        }
        result.values(1);
    }

    /**
     * Decodes an obfuscated string constant with the given key; the result is stored in out[0].
     */
    private static void decodeString(String encoded, int key, Object[] out) {
        try {
            int i = 2 % 2;
            int flow = cursorA + 29;
            cursorB = flow % 128;
            int parity = flow % 2;
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int branch = cursorB + 125;
                cursorA = branch % 128;
                if (branch % 2 != 0) {
                    int index = state.index;
                    char c = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methods.get(1206366820);
                        if (method == null) {
                            int classId = ExpandableListView.getPackedPositionType(0L) + 2321;
                            char classKey = (char) KeyEvent.getDeadChar(0, 0);
                            long uptimeMillis = android.os.SystemClock.uptimeMillis();
                            Class cls = (Class) ReflectionCache.loadClass(classId,
                                    classKey, 35 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            method = cls.getMethod((String) name[0], int.class, Object.class,
                                    Object.class);
                            ReflectionCache.methods.put(1206366820, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = longValue * (decodeKey | 0x76816c30d656bc87L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(870120450);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass(2389
                                    - TextUtils.indexOf("", "", 0, 0), (char) (Color.green(0) + 31894),
                                    34 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) -second, name);
                            method = cls.getMethod((String) name[0], Object.class,
                                    Object.class);
                            ReflectionCache.methods.put(870120450, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int index = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(1206366820);
                    if (method == null) {
                        int classId = View.getDefaultSize(0, 0) + 2321;
                        long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectionCache.loadClass(classId,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 33);
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = cls.getMethod((String) name[0], int.class, Object.class,
                                Object.class);
                        ReflectionCache.methods.put(1206366820, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = longValue ^ (decodeKey ^ 0x76816c30d656bc87L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(870120450);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                "", 0, 0) + 2389, (char) (31894 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                TextUtils.getCapsMode("", 0, 0) + 34);
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) -second, name);
                        method = cls.getMethod((String) name[0], Object.class,
                                Object.class);
                        ReflectionCache.methods.put(870120450, method);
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
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                result[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(870120450);
                    if (method == null) {
                        int classId = 2389 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class cls = (Class) ReflectionCache.loadClass(classId,
                                (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31894),
                                34 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) -second, name);
                        method = cls.getMethod((String) name[0], Object.class,
                                Object.class);
                        ReflectionCache.methods.put(870120450, method);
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
            String text = new String(result);
            int exit = cursorB + 83;
            cursorA = exit % 128;
            if (exit % 2 != 0) {
                int trap = 58 / 0;
                out[0] = text;
                return;
            }
            out[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a method name from {@link #encodedBytes}; the result is stored in out[0].
     */
    private static void decodeName(short length, short offset, int start, Object[] out) {
        int last = length * 2;
        byte[] data = encodedBytes;
        int value = start * 4 + 113;
        int position = offset + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (data == null) {
            index = 0;
            value = position + -value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte b = data[position];
            index = next;
            value += -b;
        }
    }

    static void initData() {
        encodedBytes = new byte[]{};
        seed = 231;
    }

    /**
     * Throws any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
