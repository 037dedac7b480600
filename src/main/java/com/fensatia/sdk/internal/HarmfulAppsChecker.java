package com.fensatia.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Queries Google Play Services SafetyNet for the device's list of potentially harmful apps and
 * reports through a getForegroundGravity callback. Before the query, AppMultifactor builds a class
 * name with decodeText and loads it; if the load fails it reports 0. decodeText maps each
 * character through a method found by reflection and cached in DynamicClassLoader.methodCache,
 * then may rotate or reverse the text. The static counters are shared by every instance and
 * updated modulo 128 as the code runs, and their parity picks between branches.
 */
public final class HarmfulAppsChecker implements getForegroundTintList {

    public static byte[] encodedNames;

    public static int nameOffset;

    private static int decodeFlagA;

    private static int decodeFlagB;

    private static int flagA;

    private static int flagB;

    private static int seedValue;

    /**
     * Used only to obtain the SafetyNet client.
     */
    private final Context context;

    static {
        // Runs before the counters are set, so encodedNames exists before any decodeName call.
        initNames();
        decodeFlagA = 0;
        decodeFlagB = 1;
        flagA = 0;
        flagB = 1;
        // Passed as the second argument to the per-character reflective method in decodeText.
        seedValue = -1785552328;
    }

    public HarmfulAppsChecker(Context context) {
        this.context = context;
    }

    @Override
    public final void AppMultifactor(final getForegroundGravity callback) {
        flagB = (flagA + 23) % 128;
        try
        {
            // The three decodeText arguments are computed from platform calls at run time rather
            // than written out.
            int rotation = (ViewConfiguration.getEdgeSlop() >> 16) + 40;
            int length = 42 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int offset = 284 - MotionEvent.axisFromString("");
            java.lang.Object[] outs = new java.lang.Object[1];
            decodeText(rotation, length, "", offset, false, outs);
            // If this class cannot be loaded, the catch below reports 0 and the SafetyNet query is
            // never sent.
            java.lang.Class.forName(((java.lang.String)outs[0]).intern());
            // The outcome arrives only through callback when the task completes; this method has
            // no return value to check.
            SafetyNet.getClient(this.context).listHarmfulApps().addOnCompleteListener(new OnCompleteListener<SafetyNetApi.HarmfulAppsResponse>()
            {

                @Override
                public void onComplete(Task<SafetyNetApi.HarmfulAppsResponse> task)
                {
                    int counter = HarmfulAppsChecker.flagA + 105;
                    HarmfulAppsChecker.flagB = counter % 128;
                    int index = 0;
                    if (counter % 2 == 0)
                    {
                        boolean successful = task.isSuccessful();
                        int length = 87 / 0;
                        if (!successful)
                        {
                            callback.values(1);
                            return;
                        }
                    }
                    else if (!task.isSuccessful())
                    {
                        // A failed task reports 1 and stops before getResult, which throws on a
                        // failed task.
                        callback.values(1);
                        return;
                    }
                    SafetyNetApi.HarmfulAppsResponse value = task.getResult();
                    // A null response or null list skips the loop and falls through to report 1,
                    // the same code as a failed task.
                    List<HarmfulAppsData> appList = value != null ? value.getHarmfulAppsList() : null;
                    if (appList != null)
                    {
                        // An empty list reports 0 and makes no per-app calls.
                        if (appList.isEmpty())
                        {
                            callback.values(0);
                            return;
                        }
                        HarmfulAppsChecker.flagB = (HarmfulAppsChecker.flagA + 39) % 128;
                        while (index < appList.size())
                        {
                            // flagB does not change inside the loop, so step has the same parity
                            // on every pass. When step is even, AppMultifactor is called once per
                            // app. When it is odd, it is called once per 79 apps, rounded up: with
                            // 100 apps, the calls come at index 0 and 79, so two calls.
                            int step = HarmfulAppsChecker.flagB + 35;
                            HarmfulAppsChecker.flagA = step % 128;
                            if (step % 2 != 0)
                            {
                                callback.AppMultifactor();
                                index += 79;
                                continue;
                            }
                            callback.AppMultifactor();
                            index++;
                        }
                    }
                    // Reached after the per-app calls, and also when the response or its list is
                    // null.
                    callback.values(1);
                }
            });
        }
        catch (ClassNotFoundException e)
        {
            callback.values(0);
            return;
        }

        // Runs once the listener is registered, whatever the query later returns, but is skipped
        // when the class check fails.
        HarmfulAppsChecker.flagA = (HarmfulAppsChecker.flagB + 19) % 128;
    }

    // Builds a string from the encoded characters and stores it in out[0].
    private static void decodeText(int rotation, int length, java.lang.String encoded, int offset, boolean reverse, java.lang.Object[] out) {
        // Any throwable from the body, checked or not, leaves through sneakyThrow without being
        // declared.
        try {
            int counter = decodeFlagB + 73;
            decodeFlagA = counter % 128;
            java.lang.Object source;
            if (counter % 2 != 0) {
                int zero = 22 / 0;
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if (encoded == null) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            // A null encoded string leaves chars null, so the first loop pass throws unless length
            // is 0; otherwise chars must hold at least length characters.
            char[] chars = (char[]) source;
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            // The loop never increments state.index itself; it ends only because the second
            // reflective call, which receives state, advances it.
            while (state.index < length) {
                state.current = chars[state.index];
                // Each character starts as offset plus the encoded code unit, truncated to 16 bits
                // by the char cast, then is replaced below by the reflective method's result for
                // that value and seedValue.
                result[state.index] = (char) (offset + state.current);
                int index = state.index;
                char c = result[index];
                int seed = HarmfulAppsChecker.seedValue;
                char charValue;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = seed;
                    args[0] = (int) c;
                    // The Method is looked up once per cache key and kept, so later characters and
                    // later calls skip class loading and name building.
                    java.lang.Object method = DynamicClassLoader.methodCache.get(1121658429);
                    if (method == null) {
                        java.lang.Class loaded = (java.lang.Class) DynamicClassLoader.loadClass(2163
                                - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 32740),
                                50 - TextUtils.indexOf("", '0', 0));
                        byte b = (byte) -1;
                        byte b1 = (byte) (b + 1);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(b, b1, (byte) (b1 + 1), name);
                        method = loaded.getMethod((java.lang.String) name[0], int.class, int.class);
                        DynamicClassLoader.methodCache.put(1121658429, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    // Reflection wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing its cause surfaces the original error.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                result[index] = charValue;
                try {
                    java.lang.Object[] args = new java.lang.Object[2];
                    args[1] = state;
                    args[0] = state;
                    java.lang.Object method = DynamicClassLoader.methodCache.get(1427793762);
                    if (method == null) {
                        java.lang.Class loaded = (java.lang.Class) DynamicClassLoader.loadClass(Drawable.resolveOpacity(0,
                                0) + 2558, (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), Color.argb(0, 0, 0, 0) + 33);
                        byte b = (byte) -1;
                        byte b1 = (byte) (b + 1);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        method = loaded.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                java.lang.Object.class);
                        DynamicClassLoader.methodCache.put(1427793762, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // Left-rotates by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                decodeFlagA = (decodeFlagB + 25) % 128;
                state.rotation = rotation;
                char[] copy = new char[length];
                // The copy is needed because both arraycopy calls write into result while reading
                // the old order.
                java.lang.System.arraycopy(result, 0, copy, 0, length);
                java.lang.System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                java.lang.System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
            }
            if (reverse) {
                decodeFlagB = (decodeFlagA + 51) % 128;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    // reversed[i] takes result[length - 1 - i], so "abc" becomes "cba"; the index
                    // again advances only through the reflective call.
                    reversed[state.index] = result[length - state.index - 1];
                    try {
                        java.lang.Object[] args = new java.lang.Object[2];
                        args[1] = state;
                        args[0] = state;
                        java.lang.Object method = DynamicClassLoader.methodCache.get(1427793762);
                        if (method == null) {
                            long uptimeMillis = android.os.SystemClock.uptimeMillis();
                            java.lang.Class loaded = (java.lang.Class) DynamicClassLoader.loadClass((uptimeMillis
                                    < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2557,
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (android.os.Process.myPid() >> 22) + 33);
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = loaded.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            DynamicClassLoader.methodCache.put(1427793762, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    decodeFlagB = (decodeFlagA + 67) % 128;
                }
                result = reversed;
            }
            // The caller reads the text from out[0]; nothing is returned.
            out[0] = new java.lang.String(result);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds 1 - 2*lengthSeed bytes. The first is 98 - valueSeed, and each later byte subtracts
     * the next encodedNames entry, read from positionSeed + 5 onward. lengthSeed must be 0 or
     * negative: -1 gives 3 bytes. Both callers pass 0, so one byte is written and encodedNames is
     * never indexed.
     */
    private static void decodeName(int positionSeed, int lengthSeed, int valueSeed, java.lang.Object[] out) {
        int current = 98 - valueSeed;
        int doubled = lengthSeed * 2;
        int position = positionSeed + 4;
        byte[] source = encodedNames;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // With a null source the first byte becomes -(positionSeed + 4) - 2*lengthSeed instead of
        // the valueSeed-based start.
        if (source == null) {
            index = 0;
            current = -position + last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) current;
            if (index == last) {
                // String(byte[], int) uses the given value as every char's high byte, so with 0
                // each byte b becomes char (b & 0xFF).
                out[0] = new java.lang.String(result, 0);
                return;
            }
            index++;
            current = -source[position] + current;
        }
    }

    static void initNames() {
        // An empty array serves only while callers request single-byte names; longer names would
        // index past its end.
        encodedNames = new byte[]{};
        nameOffset = 65;
    }

    /**
     * The generic cast is erased, so any throwable escapes unchecked. Callers write "throw
     * sneakyThrow(...)" so the compiler sees a throw, though this method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
