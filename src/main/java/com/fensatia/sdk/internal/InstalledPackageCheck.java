package com.fensatia.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Checks whether any package from a fixed, encoded list of package names is installed and
 * reports the outcome to the given result.
 */
public final class InstalledPackageCheck implements getForegroundTintList {
    public static byte[] nameTable = null;
    public static int nameSeed;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int checkCounterA;
    private static int checkCounterB;
    private static char gridSizeKey;
    private static char[] alphabet;
    private static char roundKey0;
    private static char roundKey2;
    private static char roundKey3;
    private static char roundKey1;
    private final Context context;

    static {
        nameSeed = 0;
        initNameTable();
        decodeCounterA = 0;
        decodeCounterB = 1;
        checkCounterA = 0;
        checkCounterB = 1;
        gridSizeKey = '\uf2cd';
        alphabet = new char[]{};
        roundKey0 = '\u9a97';
        roundKey2 = '\u5257';
        roundKey3 = '\u720f';
        roundKey1 = '\u575e';
    }

    public InstalledPackageCheck(Context context) {
        this.context = context;
    }

    @Override
    public final void AppMultifactor(getForegroundGravity result) {
        int opaque = 2 % 2;
        java.lang.String[] packageNames = new java.lang.String[21];
        int length0 = 23 - Drawable.resolveOpacity(0, 0);
        byte key0 = (byte) (34 - KeyEvent.getDeadChar(0, 0));
        java.lang.Object[] out0 = new java.lang.Object[1];
        decodeDigraphs(length0,
                "",
                key0, out0);
        packageNames[0] = ((java.lang.String) out0[0]).intern();
        int length1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 24;
        byte key1 = (byte) (21 - (ViewConfiguration.getEdgeSlop() >> 16));
        java.lang.Object[] out1 = new java.lang.Object[1];
        decodeDigraphs(length1,
                "",
                key1, out1);
        packageNames[1] = ((java.lang.String) out1[0]).intern();
        long nanos2 = android.os.SystemClock.elapsedRealtimeNanos();
        int length2 = 29 - (nanos2 < 0L ? -1 : nanos2 == 0L ? 0 : 1);
        java.lang.Object[] out2 = new java.lang.Object[1];
        decodeBlocks("",
                length2, out2);
        packageNames[2] = ((java.lang.String) out2[0]).intern();
        int length3 = 20 - TextUtils.indexOf("", "", 0);
        byte key3 = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 110);
        java.lang.Object[] out3 = new java.lang.Object[1];
        decodeDigraphs(length3, "",
                key3, out3);
        packageNames[3] = ((java.lang.String) out3[0]).intern();
        int length4 = 27 - (android.os.Process.myTid() >> 22);
        byte key4 = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5);
        java.lang.Object[] out4 = new java.lang.Object[1];
        decodeDigraphs(length4,
                "",
                key4, out4);
        packageNames[4] = ((java.lang.String) out4[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length5 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 26;
        byte key5 = (byte) (45 - View.MeasureSpec.getSize(0));
        java.lang.Object[] out5 = new java.lang.Object[1];
        decodeDigraphs(length5,
                "",
                key5, out5);
        packageNames[5] = ((java.lang.String) out5[0]).intern();
        int length6 = 29 - TextUtils.lastIndexOf("", '0');
        java.lang.Object[] out6 = new java.lang.Object[1];
        decodeBlocks("",
                length6, out6);
        packageNames[6] = ((java.lang.String) out6[0]).intern();
        int length7 = Color.alpha(0) + 34;
        byte key7 = (byte) (7 - Color.green(0));
        java.lang.Object[] out7 = new java.lang.Object[1];
        decodeDigraphs(length7,
                "",
                key7, out7);
        packageNames[7] = ((java.lang.String) out7[0]).intern();
        int length8 = 28 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long nanos8 = android.os.SystemClock.elapsedRealtimeNanos();
        byte key8 = (byte) ((nanos8 < 0L ? -1 : nanos8 == 0L ? 0 : 1) + 114);
        java.lang.Object[] out8 = new java.lang.Object[1];
        decodeDigraphs(length8,
                "",
                key8, out8);
        packageNames[8] = ((java.lang.String) out8[0]).intern();
        long nanos9 = android.os.SystemClock.elapsedRealtimeNanos();
        int length9 = 17 - (nanos9 < 0L ? -1 : nanos9 == 0L ? 0 : 1);
        byte key9 = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 8);
        java.lang.Object[] out9 = new java.lang.Object[1];
        decodeDigraphs(length9, "", key9, out9);
        packageNames[9] = ((java.lang.String) out9[0]).intern();
        int length10 = 74 - android.text.AndroidCharacter.getMirror('0');
        byte key10 = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 84);
        java.lang.Object[] out10 = new java.lang.Object[1];
        decodeDigraphs(length10,
                "",
                key10, out10);
        packageNames[10] = ((java.lang.String) out10[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length11 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23;
        byte key11 = (byte) (ImageFormat.getBitsPerPixel(0) + 87);
        java.lang.Object[] out11 = new java.lang.Object[1];
        decodeDigraphs(length11,
                "",
                key11, out11);
        packageNames[11] = ((java.lang.String) out11[0]).intern();
        int length12 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 26;
        long nanos12 = android.os.SystemClock.elapsedRealtimeNanos();
        byte key12 = (byte) ((nanos12 < 0L ? -1 : nanos12 == 0L ? 0 : 1) + 15);
        java.lang.Object[] out12 = new java.lang.Object[1];
        decodeDigraphs(length12,
                "",
                key12, out12);
        packageNames[12] = ((java.lang.String) out12[0]).intern();
        int length13 = 20 - (ViewConfiguration.getPressedStateDuration() >> 16);
        java.lang.Object[] out13 = new java.lang.Object[1];
        decodeBlocks("",
                length13, out13);
        packageNames[13] = ((java.lang.String) out13[0]).intern();
        int length14 = 31 - MotionEvent.axisFromString("");
        byte key14 = (byte) (View.MeasureSpec.getMode(0) + 52);
        java.lang.Object[] out14 = new java.lang.Object[1];
        decodeDigraphs(length14,
                "",
                key14, out14);
        packageNames[14] = ((java.lang.String) out14[0]).intern();
        int length15 = 24 - View.combineMeasuredStates(0, 0);
        java.lang.Object[] out15 = new java.lang.Object[1];
        decodeBlocks("",
                length15, out15);
        packageNames[15] = ((java.lang.String) out15[0]).intern();
        int length16 = 29 - TextUtils.lastIndexOf("", '0', 0, 0);
        java.lang.Object[] out16 = new java.lang.Object[1];
        decodeBlocks("",
                length16, out16);
        packageNames[16] = ((java.lang.String) out16[0]).intern();
        int length17 = Color.red(0) + 32;
        java.lang.Object[] out17 = new java.lang.Object[1];
        decodeBlocks("",
                length17, out17);
        packageNames[17] = ((java.lang.String) out17[0]).intern();
        long uptimeMillis = android.os.SystemClock.uptimeMillis();
        int length18 = 21 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        java.lang.Object[] out18 = new java.lang.Object[1];
        decodeBlocks("",
                length18, out18);
        packageNames[18] = ((java.lang.String) out18[0]).intern();
        int length19 = KeyEvent.keyCodeFromString("") + 24;
        byte key19 = (byte) (View.resolveSize(0, 0) + 106);
        java.lang.Object[] out19 = new java.lang.Object[1];
        decodeDigraphs(length19,
                "",
                key19, out19);
        packageNames[19] = ((java.lang.String) out19[0]).intern();
        int length20 = 12 - TextUtils.indexOf("", '0', 0, 0);
        byte key20 = (byte) (ExpandableListView.getPackedPositionChild(0L) + 104);
        java.lang.Object[] out20 = new java.lang.Object[1];
        decodeDigraphs(length20, "", key20, out20);
        packageNames[20] = ((java.lang.String) out20[0]).intern();
        int found;
        if (context != null) {
            int step = checkCounterB + 97;
            checkCounterA = step % 128;
            int parity = step % 2;
            found = 0;
            // Every installed package is reported; the scan does not stop at the first hit.
            for (int index = 0; (index < 21 ? 0 : 1) == 0; index++) {
                int loopStep = checkCounterA + 99;
                checkCounterB = loopStep % 128;
                if (loopStep % 2 == 0) {
                    java.lang.String packageName = packageNames[index];
                    boolean installed = isPackageInstalled(context, packageName);
                    int opaqueQuotient = 85 / 0;
                    if (!installed) {
                        continue;
                    }
                } else {
                    java.lang.String packageName = packageNames[index];
                    if (!isPackageInstalled(context, packageName)) {
                        continue;
                    }
                }
                result.AppMultifactor();
                int hitStep = checkCounterA + 75;
                checkCounterB = hitStep % 128;
                int hitParity = hitStep % 2;
                found = 1;
            }
        } else {
            found = 0;
        }
        if ((found != 0 ? 41 : 52) != 52) {
            int step = checkCounterB + 43;
            checkCounterA = step % 128;
            int parity = step % 2;
            result.values(1);
            return;
        }
        result.values(0);
    }

    private static boolean isPackageInstalled(Context context, java.lang.String packageName) {
        int opaque = 2 % 2;
        int step = checkCounterA + 29;
        checkCounterB = step % 128;
        int parity = step % 2;
        PackageManager.NameNotFoundException e;
        lookup: {
            try {
                if (Build.VERSION.SDK_INT < 33) {
                    context.getPackageManager().getPackageInfo(packageName, 8192);
                    break lookup;
                }
            } catch (PackageManager.NameNotFoundException notFound) {
                e = notFound;
                return false;
            }
            int flagStep = checkCounterA + 27;
            checkCounterB = flagStep % 128;
            int flagParity = flagStep % 2;
            try {
                if (flagParity != 0) {
                    context.getPackageManager().getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(8192L));
                    break lookup;
                }
                context.getPackageManager().getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(8192L));
            } catch (PackageManager.NameNotFoundException notFound) {
                e = notFound;
                return false;
            }
            try {
                try {
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    ((InstalledPackageCheck) null).superHashCode();
                    throw null;
                } catch (PackageManager.NameNotFoundException notFound) {
                    e = notFound;
                    return false;
                }
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            return true;
        } catch (PackageManager.NameNotFoundException notFound) {
            e = notFound;
        }
        return false;
    }

    // Decodes a string stored as character pairs over a square grid alphabet.
    private static void decodeDigraphs(int length, java.lang.String encoded, byte key, java.lang.Object[] out) {
        try {
            int opaque = 2 % 2;
            int entryStep = decodeCounterB + 13;
            decodeCounterA = entryStep % 128;
            int entryParity = entryStep % 2;
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DigraphState state = new DigraphState();
            char[] alphabet = InstalledPackageCheck.alphabet;
            if (alphabet != null) {
                int alphabetLength = alphabet.length;
                char[] decodedAlphabet = new char[alphabetLength];
                for (int index = 0; index < alphabetLength; index++) {
                    char symbol = alphabet[index];
                    char decodedSymbol;
                    try {
                        java.lang.Object[] args = {(int) symbol};
                        java.lang.Object method = ReflectionSupport.methodCache.get(-886602900);
                        if (method == null) {
                            float distanceA = PointF.length(0.0F, 0.0F);
                            float distanceB = PointF.length(0.0F, 0.0F);
                            long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                            java.lang.Class targetClass = (java.lang.Class) ReflectionSupport.loadClass((distanceA
                                    > 0.0F ? 1 : distanceA == 0.0F ? 0 : -1) + 2389,
                                    (char) (31894 - (distanceB > 0.0F ? 1 : distanceB == 0.0F ? 0 : -1)),
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 33);
                            byte nameBase = (byte) (nameSeed & 5);
                            byte nameStart = (byte) (nameBase - 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(nameBase, nameStart, (byte) nameStart, name);
                            method = targetClass.getMethod((java.lang.String) name[0], int.class);
                            ReflectionSupport.methodCache.put(-886602900, method);
                        }
                        decodedSymbol = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedAlphabet[index] = decodedSymbol;
                }
                alphabet = decodedAlphabet;
            }
            char gridSizeKey = InstalledPackageCheck.gridSizeKey;
            char gridSize;
            try {
                java.lang.Object[] args = {(int) gridSizeKey};
                java.lang.Object method = ReflectionSupport.methodCache.get(-886602900);
                if (method == null) {
                    int classId = MotionEvent.axisFromString("") + 2390;
                    char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 31895);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    java.lang.Class targetClass = (java.lang.Class) ReflectionSupport.loadClass(classId, classKey,
                            34 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    byte nameBase = (byte) (nameSeed & 5);
                    byte nameStart = (byte) (nameBase - 1);
                    java.lang.Object[] name = new java.lang.Object[1];
                    decodeName(nameBase, nameStart, (byte) nameStart, name);
                    method = targetClass.getMethod((java.lang.String) name[0], int.class);
                    ReflectionSupport.methodCache.put(-886602900, method);
                }
                gridSize = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] decoded = new char[length];
            int evenLength;
            if (length % 2 != 0) {
                evenLength = length - 1;
                decoded[evenLength] = (char) (chars[evenLength] - key);
            } else {
                evenLength = length;
            }
            if (evenLength > 1) {
                state.position = 0;
                while (state.position < evenLength) {
                    state.first = chars[state.position];
                    state.second = chars[state.position + 1];
                    if (state.first == state.second) {
                        int step = decodeCounterB + 21;
                        decodeCounterA = step % 128;
                        int parity = step % 2;
                        decoded[state.position] = (char) (state.first - key);
                        decoded[state.position + 1] = (char) (state.second - key);
                    } else {
                        int column;
                        try {
                            java.lang.Object[] args = new java.lang.Object[13];
                            args[12] = state;
                            args[11] = (int) gridSize;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) gridSize;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) gridSize;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) gridSize;
                            args[1] = state;
                            args[0] = state;
                            java.lang.Object method = ReflectionSupport.methodCache.get(-1656982043);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                java.lang.Class targetClass = (java.lang.Class) ReflectionSupport.loadClass(1065
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (1869 - View.resolveSizeAndState(0, 0, 0)),
                                        android.text.AndroidCharacter.getMirror('0') - 14);
                                byte nameBase = (byte) nameTable.length;
                                byte nameStart = (byte) (nameBase - 4);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(nameBase, nameStart, (byte) nameStart, name);
                                method = targetClass.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class);
                                ReflectionSupport.methodCache.put(-1656982043, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (column == state.secondColumn) {
                            int firstIndex;
                            try {
                                java.lang.Object[] args = new java.lang.Object[11];
                                args[10] = state;
                                args[9] = (int) gridSize;
                                args[8] = state;
                                args[7] = (int) gridSize;
                                args[6] = (int) gridSize;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) gridSize;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                java.lang.Object method = ReflectionSupport.methodCache.get(2003731213);
                                if (method == null) {
                                    java.lang.Class targetClass = (java.lang.Class) ReflectionSupport.loadClass(2389
                                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 31894),
                                            34 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    byte nameBase = (byte) 0;
                                    byte nameStart = (byte) nameBase;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeName(nameBase, nameStart, (byte) nameStart, name);
                                    method = targetClass.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                            java.lang.Object.class, int.class, int.class, java.lang.Object.class,
                                            java.lang.Object.class, int.class, int.class, java.lang.Object.class,
                                            int.class, java.lang.Object.class);
                                    ReflectionSupport.methodCache.put(2003731213, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * gridSize + state.secondColumn;
                            decoded[state.position] = alphabet[firstIndex];
                            decoded[state.position + 1] = alphabet[secondIndex];
                            int step = decodeCounterB + 103;
                            decodeCounterA = step % 128;
                            if (step % 2 != 0) {
                                int opaqueQuotient = 3 / 3;
                            }
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                            state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                            int firstIndex = state.firstRow * gridSize + state.firstColumn;
                            int secondIndex = state.secondRow * gridSize + state.secondColumn;
                            decoded[state.position] = alphabet[firstIndex];
                            decoded[state.position + 1] = alphabet[secondIndex];
                        } else {
                            int firstIndex = state.firstRow * gridSize + state.secondColumn;
                            int secondIndex = state.secondRow * gridSize + state.firstColumn;
                            decoded[state.position] = alphabet[firstIndex];
                            decoded[state.position + 1] = alphabet[secondIndex];
                        }
                    }
                    state.position += 2;
                }
            }
            int position = 0;
            while (position < length) {
                int step = decodeCounterA + 1;
                decodeCounterB = step % 128;
                if (step % 2 == 0) {
                    decoded[position] ^= 0x26f5;
                    position += 13;
                    continue;
                }
                decoded[position] ^= 0x359a;
                position++;
            }
            out[0] = new java.lang.String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string stored in two-character blocks, each run through 16 Feistel rounds.
    private static void decodeBlocks(java.lang.String encoded, int length, java.lang.Object[] out) {
        try {
            int opaque = 2 % 2;
            java.lang.Object source;
            if (encoded != null) {
                int entryStep = decodeCounterB + 57;
                decodeCounterA = entryStep % 128;
                int entryParity = entryStep % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            BlockState state = new BlockState();
            char[] decoded = new char[chars.length];
            state.position = 0;
            char[] block = new char[2];
            while (state.position < chars.length) {
                int step = decodeCounterB + 9;
                decodeCounterA = step % 128;
                int parity = step % 2;
                int sum = 58224;
                if (parity != 0) {
                    block[0] = chars[state.position];
                    block[1] = chars[state.position << 1];
                } else {
                    block[0] = chars[state.position];
                    block[1] = chars[state.position + 1];
                }
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    int mixed = left + sum ^ (left << 4) + (char) (int) (roundKey0 ^ 0x796fcc5a84f3788aL);
                    int shifted = left >>> 5;
                    char roundKey1 = InstalledPackageCheck.roundKey1;
                    char newRight;
                    try {
                        java.lang.Object[] args = new java.lang.Object[4];
                        args[3] = (int) roundKey1;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        java.lang.Object method = ReflectionSupport.methodCache.get(496064233);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            java.lang.Class targetClass = (java.lang.Class) ReflectionSupport.loadClass((complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1562,
                                    (char) (android.os.Process.myPid() >> 22), KeyEvent.getDeadChar(0, 0) + 60);
                            byte nameBase = (byte) (nameSeed & 6);
                            byte nameStart = (byte) (nameBase - 2);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(nameBase, nameStart, (byte) nameStart, name);
                            method = targetClass.getMethod((java.lang.String) name[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionSupport.methodCache.put(496064233, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = newRight;
                    char oldLeft = block[0];
                    int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (roundKey2 ^ 0x796fcc5a84f3788aL);
                    int shifted2 = newRight >>> 5;
                    char roundKey3 = InstalledPackageCheck.roundKey3;
                    char newLeft;
                    try {
                        java.lang.Object[] args = new java.lang.Object[4];
                        args[3] = (int) roundKey3;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) oldLeft;
                        java.lang.Object method = ReflectionSupport.methodCache.get(496064233);
                        if (method == null) {
                            int classId = 1562 - View.resolveSize(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            java.lang.Class targetClass = (java.lang.Class) ReflectionSupport.loadClass(classId,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 60);
                            byte nameBase = (byte) (nameSeed & 6);
                            byte nameStart = (byte) (nameBase - 2);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(nameBase, nameStart, (byte) nameStart, name);
                            method = targetClass.getMethod((java.lang.String) name[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionSupport.methodCache.put(496064233, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                }
                decoded[state.position] = block[0];
                decoded[state.position + 1] = block[1];
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = state;
                    args[0] = state;
                    java.lang.Object method = ReflectionSupport.methodCache.get(1204346920);
                    if (method == null) {
                        long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                        java.lang.Class targetClass = (java.lang.Class) ReflectionSupport.loadClass(1845
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 17111),
                                ExpandableListView.getPackedPositionChild(0L) + 60);
                        byte nameBase = (byte) 5;
                        byte nameStart = (byte) (nameBase - 5);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(nameBase, nameStart, (byte) nameStart, name);
                        method = targetClass.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                java.lang.Object.class);
                        ReflectionSupport.methodCache.put(1204346920, method);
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
            out[0] = new java.lang.String(decoded, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflected member name from the byte table.
    private static void decodeName(byte base, byte start, short count, java.lang.Object[] out) {
        int last = count * 2;
        int index = start * 4 + 4;
        byte[] table = nameTable;
        int value = base + 107;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        if (table == null) {
            int next = index;
            next++;
            value += -index;
            index = next;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new java.lang.String(bytes, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value += -delta;
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 43;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
