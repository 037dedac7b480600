package com.fensatia.sdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;

public final class FileExistenceCheck implements getForegroundTintList {

    public static byte[] byteTable;

    public static int tableLength;

    private static int opIndex;

    private static int opStep;

    private static int methodStep;

    private static int methodIndex;

    private static boolean useForward;

    private static int challengeKey;

    private static boolean useReverse;

    private static char[] encodedChars;

    private static char[] encodedValues;

    static {
        initStatics();
        opIndex = 0;
        opStep = 1;
        methodStep = 0;
        methodIndex = 1;
        useForward = true;
        challengeKey = -40504557;
        useReverse = true;
        encodedChars = new char[]{};
        encodedValues = new char[]{};
    }

    // Reports 1 when any directory and file name combination exists on disk, otherwise 0.
    @Override
    public final void AppMultifactor(getForegroundGravity listener) {
        int count = 2 % 2;
        int entryStep = methodStep + 79;
        methodIndex = entryStep % 128;
        int entryParity = entryStep % 2;
        String[] fileNames = new String[2];
        Object[] methodArgs = new Object[1];
        decodeChars(null, null, 127 - (Process.myPid() >> 22), "", methodArgs);
        fileNames[0] = ((String) methodArgs[0]).intern();
        Object[] methodArgs2 = new Object[1];
        decodeChars(null, null, 127 - TextUtils.getTrimmedLength(""), "", methodArgs2);
        fileNames[1] = ((String) methodArgs2[0]).intern();
        String[] inodePaths = new String[13];
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] methodArgs3 = new Object[1];
        decodeChars(null, null, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, "", methodArgs3);
        inodePaths[0] = ((String) methodArgs3[0]).intern();
        Object[] methodArgs4 = new Object[1];
        decodeShuffled("", new int[0], false, methodArgs4);
        inodePaths[1] = ((String) methodArgs4[0]).intern();
        Object[] methodArgs5 = new Object[1];
        decodeShuffled("", new int[0], true, methodArgs5);
        inodePaths[2] = ((String) methodArgs5[0]).intern();
        Object[] methodArgs6 = new Object[1];
        decodeShuffled("", new int[0], true, methodArgs6);
        inodePaths[3] = ((String) methodArgs6[0]).intern();
        Object[] methodArgs7 = new Object[1];
        decodeShuffled("", new int[0], true, methodArgs7);
        inodePaths[4] = ((String) methodArgs7[0]).intern();
        Object[] methodArgs8 = new Object[1];
        decodeShuffled("", new int[0], false, methodArgs8);
        inodePaths[5] = ((String) methodArgs8[0]).intern();
        Object[] methodArgs9 = new Object[1];
        decodeChars(null, null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0), "", methodArgs9);
        inodePaths[6] = ((String) methodArgs9[0]).intern();
        Object[] methodArgs10 = new Object[1];
        decodeChars(null, null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), "", methodArgs10);
        inodePaths[7] = ((String) methodArgs10[0]).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] methodArgs11 = new Object[1];
        decodeChars(null, null, 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "", methodArgs11);
        inodePaths[8] = ((String) methodArgs11[0]).intern();
        Object[] methodArgs12 = new Object[1];
        decodeChars(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), "", methodArgs12);
        inodePaths[9] = ((String) methodArgs12[0]).intern();
        Object[] methodArgs13 = new Object[1];
        decodeShuffled("", new int[0], false, methodArgs13);
        inodePaths[10] = ((String) methodArgs13[0]).intern();
        Object[] methodArgs14 = new Object[1];
        decodeShuffled("", new int[0], false, methodArgs14);
        inodePaths[11] = ((String) methodArgs14[0]).intern();
        Object[] methodArgs15 = new Object[1];
        decodeChars(null, null, 127 - View.resolveSizeAndState(0, 0, 0), "", methodArgs15);
        inodePaths[12] = ((String) methodArgs15[0]).intern();
        int pathStep = methodIndex + 81;
        methodStep = pathStep % 128;
        int pathParity = pathStep % 2;
        for (int i = 0; i < 2; i++) {
            int fileStep = methodStep + 75;
            methodIndex = fileStep % 128;
            String thisFile = fileStep % 2 == 0 ? fileNames[i] : fileNames[i];
            for (int j = 0; j < 13; j++) {
                String inodePath = inodePaths[j];
                if (new File(new StringBuilder().append(inodePath).append(thisFile).toString()).exists()) {
                    listener.values(1);
                    int foundStep = methodIndex + 77;
                    methodStep = foundStep % 128;
                    if (foundStep % 2 != 0) {
                        ((FileExistenceCheck) null).superHashCode();
                        throw null;
                    }
                    return;
                }
            }
        }
        listener.values(0);
        int exitStep = methodStep + 25;
        methodIndex = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private static void decodeChars(int[] codes, String text, int offset, String encoded, Object[] result) {
        try {
            int count = 2 % 2;
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            char[] charArray = (char[]) (text != null ? text.toCharArray() : text);
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = encodedChars;
            if (chars != null) {
                int length = chars.length;
                char[] decoded = new char[length];
                for (int index = 0; index < length; index++) {
                    char c = chars[index];
                    char charValue;
                    try {
                        Object[] methodArgs = {(int) c};
                        Object cachedValue = ReflectionCache.methods.get(-1627722861);
                        if (cachedValue == null) {
                            Class clz = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 1903,
                                    (char) (43725 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                    73 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 2);
                            Object[] nameArgs = new Object[1];
                            generateString(first, second, (byte) (second - 2), nameArgs);
                            cachedValue = clz.getMethod((String) nameArgs[0], int.class);
                            ReflectionCache.methods.put(-1627722861, cachedValue);
                        }
                        charValue = (Character) ((Method) cachedValue).invoke(null, methodArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decoded[index] = charValue;
                }
                chars = decoded;
            }
            int key = FileExistenceCheck.challengeKey;
            int keyValue;
            try {
                Object[] methodArgs = {key};
                Object cachedValue = ReflectionCache.methods.get(515722997);
                if (cachedValue == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int classIndex = 2164 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 32740);
                    long elapsedCpuTime = Process.getElapsedCpuTime();
                    Class clz = (Class) ReflectionCache.loadClass(classIndex, classKey,
                            52 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] nameArgs = new Object[1];
                    generateString(first, second, (byte) second, nameArgs);
                    cachedValue = clz.getMethod((String) nameArgs[0], int.class);
                    ReflectionCache.methods.put(515722997, cachedValue);
                }
                keyValue = (Integer) ((Method) cachedValue).invoke(null, methodArgs);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            if (useForward) {
                cursor.length = bytes.length;
                char[] output = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    output[cursor.index] = (char) (chars[bytes[cursor.length - 1 - cursor.index] + offset] - keyValue);
                    try {
                        Object[] cursorArgs = new Object[2];
                        cursorArgs[1] = cursor;
                        cursorArgs[0] = cursor;
                        Object cachedValue = ReflectionCache.methods.get(1876977985);
                        if (cachedValue == null) {
                            cachedValue = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() >> 8) + 53,
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                    59 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(1876977985, cachedValue);
                        }
                        ((Method) cachedValue).invoke(null, cursorArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                result[0] = new String(output);
                return;
            }
            if (useReverse) {
                cursor.length = charArray.length;
                char[] output = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    output[cursor.index] = (char) (chars[charArray[cursor.length - 1 - cursor.index] - offset] - keyValue);
                    try {
                        Object[] cursorArgs = new Object[2];
                        cursorArgs[1] = cursor;
                        cursorArgs[0] = cursor;
                        Object cachedValue = ReflectionCache.methods.get(1876977985);
                        if (cachedValue == null) {
                            int classIndex = 52 - TextUtils.lastIndexOf("", '0');
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            cachedValue = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 60))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(1876977985, cachedValue);
                        }
                        ((Method) cachedValue).invoke(null, cursorArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                String decodedText = new String(output);
                int reverseStep = opStep + 25;
                opIndex = reverseStep % 128;
                int reverseParity = reverseStep % 2;
                result[0] = decodedText;
                return;
            }
            cursor.length = codes.length;
            char[] output = new char[cursor.length];
            cursor.index = 0;
            int loopStep = opStep + 31;
            while (true) {
                opIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                if (cursor.index >= cursor.length) {
                    break;
                }
                int innerStep = opIndex + 45;
                opStep = innerStep % 128;
                int innerParity = innerStep % 2;
                output[cursor.index] = (char) (chars[codes[cursor.length - 1 - cursor.index] - offset] - keyValue);
                cursor.index++;
                loopStep = opStep + 119;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void decodeShuffled(String mask, int[] layout, boolean reverse, Object[] result) {
        try {
            int count = 2 % 2;
            int entryStep = opStep + 71;
            opIndex = entryStep % 128;
            int entryParity = entryStep % 2;
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            ShuffleCursor cursor = new ShuffleCursor();
            int start = layout[0];
            int end = layout[1];
            int shift = layout[2];
            int value = layout[3];
            char[] valueChars = FileExistenceCheck.encodedValues;
            if (valueChars != null) {
                int length = valueChars.length;
                char[] decoded = new char[length];
                int decodeStep = opStep + 13;
                opIndex = decodeStep % 128;
                int decodeParity = decodeStep % 2;
                for (int index = 0; index < length; index++) {
                    char c = valueChars[index];
                    char charValue;
                    try {
                        Object[] methodArgs = {(int) c};
                        Object cachedValue = ReflectionCache.methods.get(-1240128369);
                        if (cachedValue == null) {
                            Class clz = (Class) ReflectionCache.loadClass(1167
                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    53 - TextUtils.getOffsetBefore("", 0));
                            byte first = (byte) 0;
                            Object[] nameArgs = new Object[1];
                            generateString(first, (byte) (first | 0xc), first, nameArgs);
                            cachedValue = clz.getMethod((String) nameArgs[0], int.class);
                            ReflectionCache.methods.put(-1240128369, cachedValue);
                        }
                        charValue = (Character) ((Method) cachedValue).invoke(null, methodArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decoded[index] = charValue;
                }
                valueChars = decoded;
            }
            char[] slice = new char[end];
            System.arraycopy(valueChars, start, slice, 0, end);
            if (maskBytes != null) {
                char[] unmasked = new char[end];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < end) {
                    if (maskBytes[cursor.index] == 1) {
                        int maskStep = opIndex + 5;
                        opStep = maskStep % 128;
                        if (maskStep % 2 == 0) {
                            int position = cursor.index;
                            char current = slice[cursor.index];
                            char charValue;
                            try {
                                Object[] methodArgs = new Object[2];
                                methodArgs[1] = (int) previous;
                                methodArgs[0] = (int) current;
                                Object cachedValue = ReflectionCache.methods.get(-1549393305);
                                if (cachedValue == null) {
                                    Class clz = (Class) ReflectionCache.loadClass(1622
                                            - (ViewConfiguration.getEdgeSlop() >> 16),
                                            (char) View.MeasureSpec.getSize(0), 33 - ImageFormat.getBitsPerPixel(0));
                                    byte first = (byte) 0;
                                    Object[] nameArgs = new Object[1];
                                    generateString(first, (byte) (first | 0xa), first, nameArgs);
                                    cachedValue = clz.getMethod((String) nameArgs[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1549393305, cachedValue);
                                }
                                charValue = (Character) ((Method) cachedValue).invoke(null, methodArgs);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            unmasked[position] = charValue;
                            int unused = 45 / 0;
                        } else {
                            int position = cursor.index;
                            char current = slice[cursor.index];
                            char charValue;
                            try {
                                Object[] methodArgs = new Object[2];
                                methodArgs[1] = (int) previous;
                                methodArgs[0] = (int) current;
                                Object cachedValue = ReflectionCache.methods.get(-1549393305);
                                if (cachedValue == null) {
                                    Class clz = (Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                                            >> 16) + 1622, (char) (-1 - Process.getGidForName("")),
                                            33 - TextUtils.lastIndexOf("", '0'));
                                    byte first = (byte) 0;
                                    Object[] nameArgs = new Object[1];
                                    generateString(first, (byte) (first | 0xa), first, nameArgs);
                                    cachedValue = clz.getMethod((String) nameArgs[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1549393305, cachedValue);
                                }
                                charValue = (Character) ((Method) cachedValue).invoke(null, methodArgs);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            unmasked[position] = charValue;
                        }
                    } else {
                        int position = cursor.index;
                        char current = slice[cursor.index];
                        char charValue;
                        try {
                            Object[] methodArgs = new Object[2];
                            methodArgs[1] = (int) previous;
                            methodArgs[0] = (int) current;
                            Object cachedValue = ReflectionCache.methods.get(-444549319);
                            if (cachedValue == null) {
                                int classIndex = 1219 - Process.getGidForName("");
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class clz = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 1), 60 - ImageFormat.getBitsPerPixel(0));
                                byte first = (byte) 0;
                                Object[] nameArgs = new Object[1];
                                generateString(first, (byte) (first | 0xb), first, nameArgs);
                                cachedValue = clz.getMethod((String) nameArgs[0], int.class, int.class);
                                ReflectionCache.methods.put(-444549319, cachedValue);
                            }
                            charValue = (Character) ((Method) cachedValue).invoke(null, methodArgs);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        unmasked[position] = charValue;
                    }
                    previous = unmasked[cursor.index];
                    try {
                        Object[] cursorArgs = new Object[2];
                        cursorArgs[1] = cursor;
                        cursorArgs[0] = cursor;
                        Object cachedValue = ReflectionCache.methods.get(637199292);
                        if (cachedValue == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class clz = (Class) ReflectionCache.loadClass(1168
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (-1 - MotionEvent.axisFromString("")), Color.blue(0) + 53);
                            byte first = (byte) 0;
                            Object[] nameArgs = new Object[1];
                            generateString(first, (byte) (first | 6), first, nameArgs);
                            cachedValue = clz.getMethod((String) nameArgs[0], Object.class, Object.class);
                            ReflectionCache.methods.put(637199292, cachedValue);
                        }
                        ((Method) cachedValue).invoke(null, cursorArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                slice = unmasked;
            }
            if (value > 0) {
                char[] copy = new char[end];
                System.arraycopy(slice, 0, copy, 0, end);
                int split = end - value;
                System.arraycopy(copy, 0, slice, split, value);
                System.arraycopy(copy, value, slice, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[end];
                cursor.index = 0;
                int reverseStep = opIndex + 71;
                opStep = reverseStep % 128;
                int reverseParity = reverseStep % 2;
                while (cursor.index < end) {
                    reversed[cursor.index] = slice[end - cursor.index - 1];
                    cursor.index++;
                }
                slice = reversed;
            }
            if (shift > 0) {
                int shiftStep = opStep + 67;
                opIndex = shiftStep % 128;
                int shiftParity = shiftStep % 2;
                int position = 0;
                while (true) {
                    cursor.index = position;
                    if (cursor.index >= end) {
                        break;
                    }
                    int loopStep = opStep + 25;
                    opIndex = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        slice[cursor.index] = (char) (slice[cursor.index] / layout[3]);
                        position = cursor.index;
                        continue;
                    }
                    slice[cursor.index] = (char) (slice[cursor.index] - layout[2]);
                    position = cursor.index + 1;
                }
            }
            String decodedText = new String(slice);
            int exitStep = opIndex + 23;
            opStep = exitStep % 128;
            if (exitStep % 2 == 0) {
                int unused = 19 / 0;
                result[0] = decodedText;
                return;
            }
            result[0] = decodedText;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void generateString(byte length, int seed, byte offset, Object[] result) {
        int lastIndex = length * 3;
        byte[] table = byteTable;
        int current = 116 - seed;
        int tableIndex = offset * 4 + 4;
        byte[] output = new byte[lastIndex + 1];
        int index;
        if (table == null) {
            int previousIndex = tableIndex;
            index = 0;
            tableIndex++;
            current = lastIndex + previousIndex;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) current;
            if (index == lastIndex) {
                result[0] = new String(output, 0);
                return;
            }
            index++;
            byte delta = table[tableIndex];
            tableIndex++;
            current += delta;
        }
    }

    static void initStatics() {
        byteTable = new byte[]{};
        tableLength = 75;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
