/*
 * Runs an environment check and reports its outcome as an int through the worker callback. A
 * decoded file path is tested for existence, then a decoded command and a second decoded string
 * are handed to CommandRunner, and output from it yields 1. Every string is decoded by decodeStr,
 * which reads charTable and mixes each character through helper methods that RuntimeClasses loads
 * by number, caching each Method in methodCache. The static counters are stepped by constants and
 * reduced mod 128 on the way, and their parity picks branches inside decodeStr.
 */
package com.fensatia.sdk.internal;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;

public final class FileAndCommandCheck implements getForegroundTintList {
    /**
     * Sets the byte table and offset used by decodeBytes; it runs first in the static initializer,
     * before any decoding.
     */
    static void initKey() {
        byte[] raw =
                new byte[]{};
        keyBytes = raw;
        keyOffset = 221;
    }

    /**
     * stateB receives stateA plus a constant, reduced mod 128, so it stays in 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * counterA is assigned only in the static initializer, while counterB receives its stepped
     * value mod 128.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Passed unchanged as the third argument to the per-character mixing method.
     */
    private static long seed;
    /**
     * Source of encoded characters; decodeStr reads indices offset through offset + length - 1.
     */
    private static char[]charTable;
    /**
     * keyBytes is the table decodeBytes walks to build method names.
     */
    public static int keyOffset; public static byte[]keyBytes;

    static {
        initKey();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        seed = -2554639386357426488L;
        charTable = new char[]{};
    }

    // Reports 0 when the file is missing, then 1 if the command lookup yields output, else 0.
    @Override
    public final void AppMultifactor(getForegroundGravity worker) {
        int x = 2 % 2;
        // Held in an array so the first decoded string is still available inside the loop below.
        String[] primaryIds = new String[1];

        char firstKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 47557);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The nested conditional acts as a signum: a thread time above -1 gives 1, so firstOffset
        // is 0.
        int firstOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // A child packed position has its top type bit set, so it is negative and firstLength is 1
        // - (-1) = 2.
        int firstLength = 1 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
        primaryIds[0] = decodeStr(firstKey, firstOffset, firstLength).intern();

        // Shifting the fling limit right by 16 gives 0 for any limit below 65536.
        char secondKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        // A positive zoom timeout gives an offset of 3 - 1 = 2.
        int secondOffset = 3 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        int secondLength = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 17;
        String defaultFileName = decodeStr(secondKey, secondOffset, secondLength).intern();

        boolean pathExists = new File(defaultFileName).exists();

        // Reporting 0 here does not return, so the command check below still runs and the worker
        // can receive a second value.
        if (!pathExists) {
            int step = stateA + 121;
            stateB = step % 128;
            int parity = step % 2;
            worker.values(0);

        }


        // The body runs once, for pass 0.
        for (int pass = 0; pass <= 0; pass++) {
            int step = stateA + 93;
            stateB = step % 128;
            int parity = step % 2;

            String primaryId = primaryIds[0];
            // The decoded command comes first and the primary id second in the array handed to
            // CommandRunner.
            String[] stringData = new String[2];
            char thirdKey = (char) View.combineMeasuredStates(0, 0);
            int thirdOffset = KeyEvent.keyCodeFromString("") + 2;
            int thirdLength = 16 - android.os.Process.getGidForName("");
            stringData[0] = decodeStr(thirdKey, thirdOffset, thirdLength).intern();
            stringData[1] = primaryId;
            // Any non-empty output counts as found; empty output falls through to report 0.
            boolean isPrimaryIdKnown = !CommandRunner.readOutput(stringData).isEmpty();

            if (isPrimaryIdKnown) {
                worker.values(1);
                return;
            }
        }

        worker.values(0);
    }


    // Decodes a string from charTable with helper methods that are loaded reflectively and cached.
    private static String decodeStr(final char key, final int offset, final int length) {
        // Any throwable, including checked ones unwrapped from the reflective calls, leaves
        // through rethrow unwrapped.
        try {
            int x = 2 % 2;
            // The while loops end only once the reflective step method moves state.index up to
            // length, since the shown code never increments it.
            DecodeState state = new DecodeState();

            // The first pass stores one mixed value per character; the second narrows each to a
            // char.
            long[] longs = new long[length];
            state.index = 0;
            int startStep = counterA + 57;
            counterB = startStep % 128;
            int startParity = startStep % 2;
            while (state.index < length) {
                int loopStep = counterA + 17;
                counterB = loopStep % 128;
                int loopParity = loopStep % 2;
                int y = state.index;
                // offset + length must stay within charTable, or the out-of-range exception leaves
                // through rethrow.
                char c1 = charTable[offset + state.index];
                long cd;
                try {
                    Object[] args = {(int) c1};
                    // Each helper is looked up once per cache key: on the first call the class is
                    // loaded by numeric id, the method name is built by decodeBytes, and the
                    // Method is stored under the same key for later calls.
                    Object getDecodeChar = RuntimeClasses.methodCache.get(398059183);

                    if (getDecodeChar == null) {
                        int classId = View.MeasureSpec.getSize(0) + 1562;
                        char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> target = (Class<?>) RuntimeClasses.load(classId, classKey,
                                61 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 0x32), zero, name);
                        getDecodeChar = target.getMethod((String) name[0], int.class);

                        RuntimeClasses.methodCache.put(398059183,
                                getDecodeChar);
                    }

                    // Invoked as a static method with the char widened to int, and the result is
                    // unboxed as a Long.
                    cd = (Long) ((Method) getDecodeChar).invoke(null, args);
                } catch (Throwable ignore) {
                    // An InvocationTargetException wraps what the called method threw, so its
                    // cause is rethrown; failures without a cause, such as lookup errors, are
                    // rethrown as they are.
                    Throwable e = ignore.getCause();
                    if (e != null) {
                        throw e;
                    }
                    throw ignore;
                }

                long j = state.index;
                long mseed = seed;
                long cac;
                try {
                    // Mixes the char value with its index, the shared seed and the key given to
                    // decodeStr.
                    Object[] args = {cd, j, mseed, (int) key};
                    Object mixChar = RuntimeClasses.methodCache.get(1015915575);
                    if (mixChar == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float complexValue = TypedValue.complexToFloat(0);
                        Class<?> target = (Class<?>) RuntimeClasses.load(
                                (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1723,
                                (char) (64974 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                                34 - TextUtils.indexOf("", ""));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, one, (byte) (one - 1), name);
                        mixChar = target.getMethod((String) name[0], long.class, long.class, long.class,
                                int.class);
                        RuntimeClasses.methodCache.put(1015915575, mixChar);
                    }
                    cac = (Long) ((Method) mixChar).invoke(null, args);
                } catch (Throwable ignore) {
                    // Same unwrapping as above: the cause is thrown when there is one.
                    Throwable e = ignore.getCause();
                    if (e != null) {
                        throw e;
                    }
                    throw ignore;
                }

                longs[y] = cac;

                try {
                    // The same state object is passed twice; only this call can move state.index,
                    // so it must run once per character.
                    Object[] args = {state, state};
                    Object setDecodeChar = RuntimeClasses.methodCache.get(-937883089);
                    if (setDecodeChar == null) {
                        int classId = 478 - (ViewConfiguration.getTapTimeout() >> 16);
                        long uptime = SystemClock.elapsedRealtime();
                        Class<?> target = (Class<?>) RuntimeClasses.load(classId,
                                (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                MotionEvent.axisFromString("") + 55);
                        byte zero = (byte) 0;
                        byte copy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, copy, (byte) copy, name);
                        setDecodeChar = target.getMethod((String) name[0], Object.class,
                                Object.class);


                        RuntimeClasses.methodCache.put(-937883089,
                                setDecodeChar);
                    }

                    ((Method) setDecodeChar).invoke(null, args);
                } catch (Throwable ignore) {
                    Throwable e = ignore.getCause();
                    if (e != null) {
                        throw e;
                    }
                    throw ignore;
                }
            }
            char[] chars = new char[length];
            // Reset so the second pass walks the stored values from index 0.
            state.index = 0;

            while (state.index < length) {
                // counterA stays 0 in this class, so loopStep is 123, which is odd, and every
                // iteration takes the lower path.
                int loopStep = counterA + 123;
                counterB = loopStep % 128;
                if (loopStep % 2 == 0) {
                    chars[state.index] = (char) (int) longs[state.index];
                    try {
                        Object[] args = {state, state};
                        Object setDecodeChar = RuntimeClasses.methodCache.get(-937883089);
                        if (setDecodeChar == null) {
                            Class<?> target = (Class<?>) RuntimeClasses.load(478
                                    - View.combineMeasuredStates(0, 0), (char) View.resolveSize(0, 0),
                                    TextUtils.getOffsetBefore("", 0) + 54);
                            byte zero = (byte) 0;
                            byte copy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, copy, (byte) copy, name);
                            setDecodeChar = target.getMethod((String) name[0], Object.class, Object.class);
                            RuntimeClasses.methodCache.put(-937883089, setDecodeChar);
                        }
                        ((Method) setDecodeChar).invoke(null, args);
                    } catch (Throwable ignore) {
                        Throwable e = ignore.getCause();
                        if (e != null) {
                            throw e;
                        }
                        throw ignore;
                    }
                    int y = 35 / 0;
                    continue;
                }
                // The cast keeps only the low 16 bits of the mixed long.
                chars[state.index] = (char) (int) longs[state.index];
                try {
                    Object[] args = {state, state};
                    Object setDecodeChar = RuntimeClasses.methodCache.get(-937883089);
                    if (setDecodeChar == null) {
                        Class<?> target = (Class<?>) RuntimeClasses.load(TextUtils.getCapsMode("",
                                0, 0) + 478, (char) KeyEvent.getDeadChar(0, 0), 54 - View.combineMeasuredStates(0, 0));
                        byte zero = (byte) 0;
                        byte copy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, copy, (byte) copy, name);
                        setDecodeChar = target.getMethod((String) name[0], Object.class, Object.class);
                        RuntimeClasses.methodCache.put(-937883089, setDecodeChar);
                    }
                    ((Method) setDecodeChar).invoke(null, args);
                } catch (Throwable ignore) {
                    Throwable e = ignore.getCause();
                    if (e != null) {
                        throw e;
                    }
                    throw ignore;
                }
            }
            // The result holds exactly length characters.
            return new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a string of count * 2 + 1 bytes into out[0]. The first byte is start + 72 and each
     * later byte is the previous value minus the next keyBytes entry, read from index base * 2 +
     * 4. With count 0 the loop stops after the first byte, so keyBytes is not read.
     */
    private static void decodeBytes(short base, short start, int count, java.lang.Object[] out) {
        int value = start + 72;
        int last = count * 2;
        int position = base * 2 + 4;
        byte[] table = keyBytes;
        byte[] temp = new byte[last + 1];
        int index;
        if (table == null) {
            int next = position;
            next++;
            index = 0;
            value = -position + last;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            temp[index] = (byte) value;
            if (index == last) {
                // The hibyte argument 0 makes each char equal its byte's low eight bits.
                out[0] = new String(temp, 0);
                return;
            }
            // Each step reads one table byte, so keyBytes needs at least base * 2 + 4 + count * 2
            // entries.
            byte delta = table[position];
            index++;
            position++;
            value = -delta + value;
        }
    }


    /**
     * The generic cast lets a checked Throwable pass without a throws clause, and the declared
     * RuntimeException is never returned; it only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
