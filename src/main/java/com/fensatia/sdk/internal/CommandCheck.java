package com.fensatia.sdk.internal;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;

public final class CommandCheck implements getForegroundTintList {

    public static byte[] stringTable = null;
    public static int tableOffset = 0;
    private static long key;

    static {
        initTable();
        key = -3738912760005907448L;
    }

    @Override
    public final void AppMultifactor(getForegroundGravity callback) {
        java.lang.String[] targets = new java.lang.String[1];
        int targetSeed = 16963 - (android.os.Process.myTid() >> 22);
        java.lang.Object[] decodedTarget = new java.lang.Object[1];
        decode("", targetSeed, decodedTarget);
        targets[0] = ((java.lang.String) decodedTarget[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        int pathSeed = 20118 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        java.lang.Object[] decodedPath = new java.lang.Object[1];
        decode("", pathSeed, decodedPath);
        java.lang.String path = ((java.lang.String) decodedPath[0]).intern();
        if (!new File(path).exists()) {
            callback.values(0);
            return;
        }
        for (java.lang.String target : targets) {
            java.lang.String[] command = new java.lang.String[2];
            int commandSeed = TextUtils.getCapsMode("", 0, 0) + 20117;
            java.lang.Object[] decodedCommand = new java.lang.Object[1];
            decode("", commandSeed, decodedCommand);
            command[0] = ((java.lang.String) decodedCommand[0]).intern();
            command[1] = target;
            if (!CommandRunner.readOutput(command).isEmpty()) {
                callback.values(1);
                return;
            }
        }
        callback.values(0);
    }

    /**
     * Decodes an obfuscated string into {@code result[0]}.
     */
    private static void decode(java.lang.String s, int seed, java.lang.Object[] result) {
        try {
            char[] chars;
            if (s != null) {
                chars = s.toCharArray();
            } else {
                chars = null;
            }
            CipherState state = new CipherState();
            state.seed = seed;
            int length = chars.length;
            long[] encoded = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int index = state.index;
                char charAt = chars[state.index];
                long value;
                try {
                    java.lang.Object[] args = new java.lang.Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) charAt;
                    java.lang.Object method = ReflectionCache.methodCache.get(1206366820);
                    if (method == null) {
                        java.lang.Class<?> cls = (java.lang.Class<?>) ReflectionCache.loadClass(2321
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) TextUtils.indexOf("", ""),
                                34 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeFromTable(b, b1, (byte) -b1, name);
                        method = cls.getMethod((java.lang.String) name[0], int.class, java.lang.Object.class,
                                java.lang.Object.class);
                        ReflectionCache.methodCache.put(1206366820, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                encoded[index] = value ^ (key ^ 0x76816c30d656bc87L);
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = state;
                    args[0] = state;
                    java.lang.Object method = ReflectionCache.methodCache.get(870120450);
                    if (method == null) {
                        int classId = 2389 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        java.lang.Class<?> cls = (java.lang.Class<?>) ReflectionCache.loadClass(classId,
                                (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 31894),
                                34 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeFromTable(b, b1, (byte) (b1 + 1), name);
                        method = cls.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                java.lang.Object.class);
                        ReflectionCache.methodCache.put(870120450, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                decoded[state.index] = (char) (int) encoded[state.index];
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = state;
                    args[0] = state;
                    java.lang.Object method = ReflectionCache.methodCache.get(870120450);
                    if (method == null) {
                        java.lang.Class<?> cls = (java.lang.Class<?>) ReflectionCache.loadClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 2389,
                                (char) (ImageFormat.getBitsPerPixel(0) + 31895),
                                TextUtils.indexOf("", '0', 0) + 35);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeFromTable(b, b1, (byte) (b1 + 1), name);
                        method = cls.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                java.lang.Object.class);
                        ReflectionCache.methodCache.put(870120450, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            result[0] = new java.lang.String(decoded);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static void decodeFromTable(byte count, short offset, int start, java.lang.Object[] result) {
        int value = 117 - start * 4;
        int length = count * 3 + 1;
        byte[] table = stringTable;
        int position = offset + 4;
        byte[] temp = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = -position + length;
        } else {
            pos = 0;
        }
        while (true) {
            position++;
            temp[pos] = (byte) value;
            if (++pos == length) {
                result[0] = new java.lang.String(temp, 0);
                return;
            }
            value = -table[position] + value;
        }
    }

    static void initTable() {
        stringTable = new byte[]{};
        tableOffset = 45;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
