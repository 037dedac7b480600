/*
 * Every reflected method is looked up once through HiddenClassLoader.resolveClass and getMethod
 * and then kept in HiddenClassLoader.methodCache under a fixed int key, so later calls skip the
 * lookup. Method names come from decodeNameA and decodeNameB, which build them from the static
 * byte tables that initSetA and initSetB install during class initialization. buildString produces
 * the text logged when loading fails, and it runs each char through two more cached reflected
 * methods. Any throwable is rethrown unchecked through sneakyThrow, and the static counters serve
 * only parity arithmetic.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;

public final class NativeNonceIntegrityCheck implements getForegroundTintList {
    /**
     * Byte tables read by decodeNameA and decodeNameB. initSetA and initSetB set them from the
     * static initializer, and they are public, so any code in the program can replace them.
     */
    public static byte[] nameBytesA = null;
    public static int nameKeyA = 0;
    public static byte[] nameBytesB = null;
    public static int nameKeyB = 0;
    /**
     * Counters used only for parity arithmetic. AppMultifactor and buildString write checkParity
     * and decodeParity from them, and nothing here changes checkCounter or decodeCounter after the
     * static initializer sets both to 0.
     */
    private static int decodeCounter;
    private static int decodeParity;
    private static int checkCounter;
    private static int checkParity;
    /**
     * Key passed with every char to the reflected mapping method in buildString.
     */
    private static int charKey;
    /**
     * A fresh random value for each instance; it is sent to the reflected method and expected back
     * unchanged.
     */
    private final int nonce = new SecureRandom().nextInt();
    private final Context context;

    static {
        initSetB();
        decodeCounter = 0;
        decodeParity = 1;
        initSetA();
        checkCounter = 0;
        checkParity = 1;
        charKey = -1785552317;
    }

    public NativeNonceIntegrityCheck(Context context) {
        this.context = context;
    }

    // Asks a reflectively resolved entry point to echo the nonce: reports 0 when it matches,
    // 1 when it does not and 5 when the code behind it cannot be loaded.
    @Override
    public final void AppMultifactor(getForegroundGravity listener) {
        try {
            int zero = 2 % 2;
            // With checkCounter at 0, counter is 101, which is odd, so the else branch below is
            // the one taken.
            int counter = checkCounter + 101;
            checkParity = counter % 128;
            int branch = counter % 2;
            try {
                if (branch == 0) {
                    Context context = this.context;
                    int nonce = this.nonce;
                    int echoed;
                    try {
                        // The arguments follow the parameter order Context, int, int that
                        // getMethod looks up. invoke gets null as its receiver, so the target must
                        // be static.
                        java.lang.Object[] args = new java.lang.Object[3];
                        args[2] = 1;
                        args[1] = nonce;
                        args[0] = context;
                        // The method is resolved only on the first call; later calls take it from
                        // methodCache under this key. The other branch uses the same key, so
                        // whichever branch runs first fills the cache.
                        java.lang.Object method = HiddenClassLoader.methodCache.get(855356247);
                        if (method == null) {
                            java.lang.Class target = (java.lang.Class) HiddenClassLoader.resolveClass(432
                                    - TextUtils.getOffsetAfter("", 0), (char) KeyEvent.normalizeMetaState(0),
                                    KeyEvent.keyCodeFromString("") + 46);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            java.lang.Object[] name = new java.lang.Object[1];
                            // The method name is built into name[0] from nameBytesA.
                            decodeNameA(first, second, (byte) second, name);
                            method = target.getMethod((java.lang.String) name[0], Context.class, int.class, int.class);
                            HiddenClassLoader.methodCache.put(855356247, method);
                        }
                        // The cast unboxes the returned Integer for the comparison with this.nonce
                        // below.
                        echoed = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the target's exception. Rethrowing its cause lets an
                        // UnsatisfiedLinkError or NoClassDefFoundError from the target reach the
                        // catch below that reports 5.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (echoed != this.nonce) {
                        listener.values(1);
                        return;
                    }
                    listener.values(0);
                } else {
                    Context context = this.context;
                    int nonce = this.nonce;
                    int echoed;
                    try {
                        java.lang.Object[] args = new java.lang.Object[3];
                        args[2] = 1;
                        args[1] = nonce;
                        args[0] = context;
                        java.lang.Object method = HiddenClassLoader.methodCache.get(855356247);
                        if (method == null) {
                            // Same lookup as in the branch above, except that the resolveClass
                            // arguments are computed from other platform calls.
                            int classId = 432 - (ViewConfiguration.getTouchSlop() >> 8);
                            float length = PointF.length(0.0F, 0.0F);
                            java.lang.Class target = (java.lang.Class) HiddenClassLoader.resolveClass(classId,
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    46 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeNameA(first, second, (byte) second, name);
                            method = target.getMethod((java.lang.String) name[0], Context.class, int.class, int.class);
                            HiddenClassLoader.methodCache.put(855356247, method);
                        }
                        echoed = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (echoed != this.nonce) {
                        listener.values(1);
                        return;
                    }
                    listener.values(0);
                }
            } catch (UnsatisfiedLinkError | NoClassDefFoundError e) {
                // Logs the decoded message, followed by the error's text, at ERROR level before
                // reporting 5. The message comes back from buildString through the one-element
                // array.
                StringBuilder stringBuilder = new StringBuilder();
                int rotation = Gravity.getAbsoluteGravity(0, 0) + 42;
                int length = 53 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                int offset = (ViewConfiguration.getTapTimeout() >> 16) + 286;
                java.lang.Object[] message = new java.lang.Object[1];
                buildString(rotation, length,
                        "",
                        offset, false, message);
                LoggerHolder.log(Log.ERROR,
                        stringBuilder.append(((java.lang.String) message[0]).intern()).append(e.getLocalizedMessage()).toString());
                listener.values(5);
                return;
            }
            // With checkCounter at 0 this is 89, which is odd, so the division below is not
            // reached and the method returns normally.
            int exitCounter = checkCounter + 89;
            checkParity = exitCounter % 128;
            if (exitCounter % 2 == 0) {
                int trap = 90 / 0;
            }
        } catch (Throwable undeclared) {
            // Everything caught, checked exceptions included, leaves the method without wrapping,
            // although the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string into out[0]: shifts each char, maps it through a hidden
    // method, then optionally rotates and reverses the result.
    private static void buildString(int rotation, int length, java.lang.String encoded, int offset, boolean reverse,
            java.lang.Object[] out) {
        try {
            int zero = 2 % 2;
            // With decodeCounter at 0, counter is 7; only decodeParity changes.
            int counter = decodeCounter + 7;
            decodeParity = counter % 128;
            int parity = counter % 2;
            // encoded is read one char per output position, so it needs at least length chars.
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                int step = decodeCounter + 55;
                decodeParity = step % 128;
                int stepParity = step % 2;
                state.current = source[state.index];
                // Each char is first shifted by offset and then replaced by what the reflected
                // (int, int) method returns for it and charKey.
                decoded[state.index] = (char) (offset + state.current);
                int index = state.index;
                char c = decoded[index];
                int key = charKey;
                char charValue;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // Resolved once and then cached under its key, like the method in
                    // AppMultifactor.
                    java.lang.Object method = HiddenClassLoader.methodCache.get(1121658429);
                    if (method == null) {
                        int classId = 2163 - KeyEvent.keyCodeFromString("");
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        java.lang.Class target = (java.lang.Class) HiddenClassLoader.resolveClass(classId,
                                (char) (32741
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                99 - android.text.AndroidCharacter.getMirror('0'));
                        byte first = (byte) nameBytesB[0];
                        byte second = (byte) first;
                        java.lang.Object[] name = new java.lang.Object[1];
                        // The name is built from nameBytesB, with its first byte used for every
                        // seed.
                        decodeNameB(first, second, (byte) second, name);
                        method = target.getMethod((java.lang.String) name[0], int.class, int.class);
                        HiddenClassLoader.methodCache.put(1121658429, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = charValue;
                // Advances state.index through the hidden method.
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = state;
                    args[0] = state;
                    java.lang.Object method = HiddenClassLoader.methodCache.get(1427793762);
                    if (method == null) {
                        int classId = 2557 - android.os.Process.getGidForName("");
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                        java.lang.Class target = (java.lang.Class) HiddenClassLoader.resolveClass(classId,
                                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 32);
                        byte first = nameBytesB[0];
                        byte second = (byte) first;
                        java.lang.Object[] name = new java.lang.Object[1];
                        // With the first seed one higher, the first char of this name differs by
                        // one from the name built for the char method, so a different method is
                        // looked up.
                        decodeNameB((byte) (first + 1), second, (byte) second, name);
                        method = target.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                java.lang.Object.class);
                        HiddenClassLoader.methodCache.put(1427793762, method);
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
            // Rotates left by rotation: the chars from that index move to the front and the first
            // rotation chars move to the end, so abcde with rotation 2 becomes cdeab. rotation
            // must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                java.lang.System.arraycopy(decoded, 0, copy, 0, length);
                java.lang.System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                java.lang.System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
            }
            // Reverses into a new array. As in the first loop, only the reflected call advances
            // state.index, so the loop ends once that call brings it up to length.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        java.lang.Object[] args = new java.lang.Object[2];
                        args[1] = state;
                        args[0] = state;
                        java.lang.Object method = HiddenClassLoader.methodCache.get(1427793762);
                        if (method == null) {
                            // Shares its cache key with the lookup in the first loop, which fills
                            // it whenever length is above 0.
                            java.lang.Class target = (java.lang.Class) HiddenClassLoader.resolveClass(-16774658
                                    - Color.rgb(0, 0, 0), (char) KeyEvent.keyCodeFromString(""),
                                    33 - View.MeasureSpec.getMode(0));
                            byte first = nameBytesB[0];
                            byte second = (byte) first;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeNameB((byte) (first + 1), second, (byte) second, name);
                            method = target.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            HiddenClassLoader.methodCache.put(1427793762, method);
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
                decoded = reversed;
            }
            // The decoded chars are passed back through out[0], because the method returns
            // nothing.
            out[0] = new java.lang.String(decoded);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflected method name from nameBytesA into out[0].
    private static void decodeNameA(int tableSeed, byte lengthSeed, int valueSeed, java.lang.Object[] out) {
        // The result holds lengthSeed*2+7 bytes. The first byte is 118 - valueSeed*4, and each
        // later one adds the table byte at tableIndex, which starts at 4 - tableSeed*2 and moves
        // up by one each time.
        int doubled = lengthSeed * 2;
        int value = 118 - valueSeed * 4;
        byte[] table = nameBytesA;
        int tableIndex = 4 - tableSeed * 2;
        byte[] result = new byte[doubled + 7];
        int last = doubled + 6;
        int position;
        if (table == null) {
            position = 0;
            tableIndex++;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) gives each char a high byte of 0 and takes its low byte from
                // the result byte.
                out[0] = new java.lang.String(result, 0);
                return;
            }
            position++;
            byte delta = table[tableIndex];
            tableIndex++;
            value += delta;
        }
    }

    // Builds a reflected method name from nameBytesB into out[0].
    private static void decodeNameB(short valueSeed, short tableSeed, short lengthSeed, java.lang.Object[] out) {
        // The first value is valueSeed + 97, and each later byte subtracts the table byte, read
        // from tableSeed*4 + 4 upward. The result holds 1 - lengthSeed*3 bytes, so lengthSeed must
        // be 0 or below.
        int value = valueSeed + 97;
        int tableIndex = tableSeed * 4 + 4;
        int tripled = lengthSeed * 3;
        byte[] table = nameBytesB;
        byte[] result = new byte[1 - tripled];
        int last = 0 - tripled;
        int position;
        if (table == null) {
            tableIndex++;
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            // Stops after writing the byte at last, which is the final index of result.
            if (position == last) {
                out[0] = new java.lang.String(result, 0);
                return;
            }
            byte delta = table[tableIndex];
            tableIndex++;
            value = -delta + value;
            position = next;
        }
    }

    /**
     * Sets the table that decodeNameA reads, and nameKeyA, which this class does not read.
     */
    static void initSetA() {
        nameBytesA = new byte[]{};
        nameKeyA = 213;
    }

    /**
     * Sets the table that decodeNameB reads, and nameKeyB, which this class does not read.
     */
    static void initSetB() {
        nameBytesB = new byte[]{};
        nameKeyB = 164;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without being declared. The method
        // always throws, and callers put throw before the call so the compiler sees the flow end
        // there.
        throw (T) thrown;
    }
}
