package com.fensatia.sdk.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;

public final class FilePresenceCheck implements getForegroundTintList {
    public static byte[] nameData = null;
    public static int nameDataTag = 0;
    private static int decodeState;
    private static int decodeCounter;
    private static int checkCounter;
    private static int checkState;
    private static int[] cipherKey;

    static {
        initNameData();
        decodeState = 0;
        decodeCounter = 1;
        checkCounter = 0;
        checkState = 1;
        cipherKey = new int[]{};
    }

    // Reports 1 as soon as one of the decoded paths exists, otherwise 0.
    @Override
    public final void AppMultifactor(getForegroundGravity callback) {
        int flowGuard = 2 % 2;
        int step = checkCounter + 91;
        checkState = step % 128;
        int stepParity = step % 2;
        String[] paths = new String[6];
        int[] encoded0 = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int length0 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 24;
        Object[] decoded0 = new Object[1];
        decrypt(encoded0, length0, decoded0);
        paths[0] = ((String) decoded0[0]).intern();
        int[] encoded1 = {};
        int length1 = 18 - ExpandableListView.getPackedPositionChild(0L);
        Object[] decoded1 = new Object[1];
        decrypt(encoded1, length1, decoded1);
        paths[1] = ((String) decoded1[0]).intern();
        int[] encoded2 = {};
        int length2 = 31 - android.os.Process.getGidForName("");
        Object[] decoded2 = new Object[1];
        decrypt(encoded2, length2, decoded2);
        paths[2] = ((String) decoded2[0]).intern();
        int[] encoded3 = {};
        int length3 = (byte) KeyEvent.getModifierMetaStateMask() + 33;
        Object[] decoded3 = new Object[1];
        decrypt(encoded3, length3, decoded3);
        paths[3] = ((String) decoded3[0]).intern();
        int[] encoded4 = {};
        int length4 = 34 - View.resolveSize(0, 0);
        Object[] decoded4 = new Object[1];
        decrypt(encoded4, length4, decoded4);
        paths[4] = ((String) decoded4[0]).intern();
        int[] encoded5 = {};
        int length5 = (KeyEvent.getMaxKeyCode() >> 16) + 31;
        Object[] decoded5 = new Object[1];
        decrypt(encoded5, length5, decoded5);
        paths[5] = ((String) decoded5[0]).intern();
        for (int i = 0; i < 6; i++) {
            String path = paths[i];
            if (new File(path).exists()) {
                int foundStep = checkCounter + 41;
                checkState = foundStep % 128;
                int foundParity = foundStep % 2;
                callback.values(1);
                return;
            }
        }
        callback.values(0);
    }

    // Decrypts a string block by block; cipher helpers are resolved reflectively and cached.
    private static void decrypt(int[] encoded, int resultLength, Object[] result) {
        try {
            int flowGuard = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] output = new char[encoded.length * 2];
            int[] key = FilePresenceCheck.cipherKey;
            if (key != null) {
                int keyLength = key.length;
                int[] transformed = new int[keyLength];
                for (int i = 0; i < keyLength; i++) {
                    int word = key[i];
                    int intValue;
                    try {
                        Object[] args = {word};
                        Object method = ReflectionCache.methodCache.get(-643627885);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                                    >> 16) + 331, (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 59309),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 35);
                            byte sizeArg = (byte) 0;
                            byte startArg = (byte) (sizeArg + 1);
                            Object[] nameHolder = new Object[1];
                            decodeMethodName(sizeArg, startArg, (byte) (startArg - 1), nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], int.class);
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
                    transformed[i] = intValue;
                }
                key = transformed;
            }
            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            int[] source = FilePresenceCheck.cipherKey;
            if (source != null) {
                int sourceStep = decodeCounter + 63;
                decodeState = sourceStep % 128;
                int sourceParity = sourceStep % 2;
                int sourceLength = source.length;
                int[] transformed = new int[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    int word = source[i];
                    int intValue;
                    try {
                        Object[] args = {word};
                        Object method = ReflectionCache.methodCache.get(-643627885);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(331
                                    - Color.red(0),
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59309),
                                    (android.os.Process.myTid() >> 22) + 34);
                            byte sizeArg = (byte) 0;
                            byte startArg = (byte) (sizeArg + 1);
                            Object[] nameHolder = new Object[1];
                            decodeMethodName(sizeArg, startArg, (byte) (startArg - 1), nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], int.class);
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
                    transformed[i] = intValue;
                }
                source = transformed;
            }
            System.arraycopy(source, 0, roundKeys, 0, keyLength);
            state.position = 0;
            int startStep = decodeState + 37;
            decodeCounter = startStep % 128;
            if (startStep % 2 == 0) {
                int filler = 5 / 2;
            }
            while (state.position < encoded.length) {
                int blockStep = decodeCounter + 83;
                decodeState = blockStep % 128;
                int blockParity = blockStep % 2;
                block[0] = (char) (encoded[state.position] >> 16);
                block[1] = (char) encoded[state.position];
                block[2] = (char) (encoded[state.position + 1] >> 16);
                block[3] = (char) encoded[state.position + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                CipherState.scheduleKey(roundKeys);
                int round = 0;
                while (round < 16) {
                    int roundStep = decodeCounter + 55;
                    decodeState = roundStep % 128;
                    if (roundStep % 2 != 0) {
                        state.left &= roundKeys[round];
                        int mixed = CipherState.roundFunction(state.left);
                        int next;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(-1426972332);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class helperClass = (Class) ReflectionCache.loadClass(1691
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (48849 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                        TextUtils.indexOf("", "", 0) + 34);
                                byte sizeArg = (byte) 0;
                                byte startArg = (byte) sizeArg;
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(sizeArg, startArg, (byte) startArg, nameHolder);
                                method = helperClass.getMethod((String) nameHolder[0], Object.class, int.class,
                                        Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1426972332, method);
                            }
                            next = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = next;
                        round += 126;
                        continue;
                    }
                    state.left ^= roundKeys[round];
                    int mixed = CipherState.roundFunction(state.left);
                    int next;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1426972332);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class helperClass = (Class) ReflectionCache.loadClass(1690
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (KeyEvent.getDeadChar(0, 0) + 48849), 34 - TextUtils.getOffsetBefore("", 0));
                            byte sizeArg = (byte) 0;
                            byte startArg = (byte) sizeArg;
                            Object[] nameHolder = new Object[1];
                            decodeMethodName(sizeArg, startArg, (byte) startArg, nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], Object.class, int.class,
                                    Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1426972332, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = next;
                    round++;
                }
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int finalLeft = state.left;
                int finalRight = state.right;
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.scheduleKey(roundKeys);
                output[state.position * 2] = block[0];
                output[state.position * 2 + 1] = block[1];
                output[state.position * 2 + 2] = block[2];
                output[state.position * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2123512459);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(View.resolveSize(0,
                                0) + 2704, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 43);
                        byte sizeArg = (byte) 0;
                        byte startArg = (byte) (sizeArg + 2);
                        Object[] nameHolder = new Object[1];
                        decodeMethodName(sizeArg, startArg, (byte) (startArg - 2), nameHolder);
                        method = helperClass.getMethod((String) nameHolder[0], Object.class,
                                Object.class);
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
            result[0] = new String(output, 0, resultLength);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a helper method name from the name table.
    private static void decodeMethodName(int lengthSeed, byte valueSeed, byte offsetSeed, Object[] result) {
        int doubled = lengthSeed * 2;
        int offset = 4 - offsetSeed * 2;
        byte[] data = nameData;
        int value = valueSeed + 119;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (data == null) {
            int previous = offset;
            offset++;
            value += previous;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[offset];
            offset++;
            value = delta + value;
            index = nextIndex;
        }
    }

    static void initNameData() {
        nameData = new byte[]{};
        nameDataTag = 254;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
