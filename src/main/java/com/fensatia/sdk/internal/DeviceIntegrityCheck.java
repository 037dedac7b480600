/*
 * Decides whether the device shows any of several markers and reports the answer to a listener as
 * 1 or 0. AppMultifactor calls isFlagged, which runs six boolean checks in a fixed order and stops
 * at the first true one. The checks look at build tags, a file, the output of commands, installed
 * packages and a system property. The strings they compare against are built at runtime by
 * decodeGrid and decodeShuffled. Those two decoders reach helper methods by reflection, cache them
 * in ReflectionCache, and get the helper names from decodeMethodName. The static counter fields
 * are rewritten on most paths, so every method here shares that mutable state.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements getForegroundTintList, whose single entry point here is AppMultifactor. An instance
 * holds only the Context that the package check needs; all decoding state is static and shared by
 * every instance and thread.
 */
public final class DeviceIntegrityCheck implements getForegroundTintList {
    /**
     * Source bytes for decodeMethodName, which walks them as a chain of differences. It is filled
     * by initMethodNameData from the static initializer, so it is set before any decoder can run.
     * Its length also serves as a parameter when one of the reflective helper names is resolved.
     */
    public static byte[] methodNameData = null;
    /**
     * Set to 246 together with methodNameData by initMethodNameData.
     */
    public static int methodNameKey = 0;
    // Counters that drive the opaque branch conditions.
    private static int decodeCounter;
    /**
     * Paired with decodeCounter. The decoders write each counter from the other: one is read,
     * offset by a constant, and stored modulo 128 into its partner.
     */
    private static int decodeCounterMirror;
    /**
     * Updated by the check methods in the same crossed way as the decode counters. Each update
     * keeps the value in 0 to 127, because every sum is reduced modulo 128.
     */
    private static int checkCounter;
    private static int checkCounterMirror;
    /**
     * Raw value that decodeGrid passes through a reflective helper to get the grid width. That
     * width is used as the row length in every row * width + column index.
     */
    private static char gridWidthKey;
    /**
     * Character table for decodeGrid, stored in raw form. decodeGrid maps each entry through a
     * reflective helper into a local copy and never writes the result back, so every call repeats
     * the mapping.
     */
    private static char[] grid;
    /**
     * Source characters for decodeShuffled. Like grid, it is mapped into a fresh local array on
     * each call, and this static array is left unchanged.
     */
    private static char[] alphabet;
    /**
     * Needed only by hasListedPackage, which uses it to reach the PackageManager. It is fixed at
     * construction.
     */
    private final Context context;

    static {
        // Runs first so that methodNameData exists before any decoder asks decodeMethodName for a
        // helper name.
        initMethodNameData();
        decodeCounter = 0;
        decodeCounterMirror = 1;
        checkCounter = 0;
        checkCounterMirror = 1;
        gridWidthKey = '\uf2cd';
        grid = new char[]{};
        alphabet = new char[]{};
    }

    /**
     * Stores the context for later checks; nothing is checked or decoded until AppMultifactor is
     * called.
     */
    public DeviceIntegrityCheck(Context context) {
        this.context = context;
    }

    // Reports 1 when any check flags the device, else 0.
    @Override
    public final void AppMultifactor(getForegroundGravity listener) {
        int i = 2 % 2;
        int i1;
        // isFlagged decides the outcome, and the counter updates in both branches do not affect
        // the reported value.
        if (isFlagged(context)) {
            int i2 = checkCounterMirror + 75;
            checkCounter = i2 % 128;
            int i3 = i2 % 2;
            i1 = 1;
        } else {
            int i2 = checkCounterMirror + 25;
            checkCounter = i2 % 128;
            int i3 = i2 % 2;
            i1 = 0;
        }
        // The listener receives 1 or 0 exactly once per call, after all checks have run
        // synchronously on the calling thread.
        listener.values(i1);
        int i2 = checkCounterMirror + 1;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns true as soon as one check succeeds. The first three checks are tried first. Only if
     * none of them succeeds are the package, property and command-output checks tried, again in
     * that order. Because of short-circuit evaluation, later checks, including the commands they
     * run, are skipped once an earlier check returns true.
     */
    private static boolean isFlagged(Context context) {
        int i = 2 % 2;
        if (!buildTagsMatch() && !markerFileExists() && !commandFindsMarker()) {
            int i1 = checkCounterMirror + 89;
            checkCounter = i1 % 128;
            if (i1 % 2 != 0) {
                hasListedPackage(context);
                ((DeviceIntegrityCheck) null).superHashCode();
                throw null;
            }
            // Returns false only when all six checks have come back false.
            if (!hasListedPackage(context) && !systemPropertyMatches() && !commandOutputMatches()) {
                int i2 = checkCounter + 17;
                checkCounterMirror = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 0 / 0;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when Build.TAGS is non-null and contains a decoded substring. A null tag string
     * goes straight to the false path without any decoding.
     */
    private static boolean buildTagsMatch() {
        int i = 2 % 2;
        java.lang.String s = Build.TAGS;
        if (s != null) {
            // The length comes from a platform value shifted right by 16. Any key-repeat delay
            // below 65536 shifts to 0, which gives a length of 9.
            int i1 = 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte b = (byte) (109 - MotionEvent.axisFromString(""));
            java.lang.Object[] os = new java.lang.Object[1];
            decodeGrid(i1, "", b, os);
            // The double negation cancels out, so this is a plain contains test against the
            // interned decoded string.
            if (!!s.contains(((java.lang.String) os[0]).intern())) {
                int state = DeviceIntegrityCheck.checkCounter;
                int i2 = state + 97;
                checkCounterMirror = i2 % 128;
                int i3 = i2 % 2;
                int i4 = state + 25;
                checkCounterMirror = i4 % 128;
                if (i4 % 2 == 0) {
                    ((DeviceIntegrityCheck) null).superHashCode();
                    throw null;
                }
                return true;
            }
        }
        int i1 = DeviceIntegrityCheck.checkCounter + 105;
        checkCounterMirror = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 61 / 0;
        }
        return false;
    }

    /**
     * Reports whether a file exists at a decoded path. File.exists returns false for a missing
     * path rather than throwing, so the result is a plain boolean.
     */
    private static boolean markerFileExists() {
        int i = 2 % 2;
        // Drawable.resolveOpacity returns its first argument when both arguments are equal. Here
        // that is 0, so the length is 25.
        int i1 = Drawable.resolveOpacity(0, 0) + 25;
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns a positive value, so the comparison yields 1 and the key
        // byte is 70.
        byte b = (byte) (71 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        java.lang.Object[] os = new java.lang.Object[1];
        decodeGrid(i1, "",
                b, os);
        java.lang.String s = ((java.lang.String) os[0]).intern();
        boolean exists = new File(s).exists();
        int i2 = checkCounterMirror + 79;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return exists;
    }

    /**
     * Decodes a path and returns false at once when nothing exists there. Otherwise it decodes a
     * two-part command, runs it through CommandRunner.readOutput, and returns true when the
     * command produced at least one line of output.
     */
    private static boolean commandFindsMarker() {
        int i = 2 % 2;
        int[] is = {};
        java.lang.Object[] os = new java.lang.Object[1];
        // The boolean true asks decodeShuffled to reverse the decoded characters before the final
        // adjustment.
        decodeShuffled("", is, true, os);
        java.lang.String s = ((java.lang.String) os[0]).intern();
        if (new File(s).exists()) {
            int i1 = checkCounter + 85;
            checkCounterMirror = i1 % 128;
            int i2 = i1 % 2;
            java.lang.String[] ss = new java.lang.String[2];
            int[] is1 = {};
            java.lang.Object[] os1 = new java.lang.Object[1];
            decodeShuffled("", is1,
                    true, os1);
            ss[0] = ((java.lang.String) os1[0]).intern();
            int[] is2 = {};
            java.lang.Object[] os2 = new java.lang.Object[1];
            decodeShuffled("", is2, true, os2);
            ss[1] = ((java.lang.String) os2[0]).intern();
            // Only whether the output is empty matters; the content of the lines is never
            // inspected.
            if (!CommandRunner.readOutput(ss).isEmpty()) {
                int i3 = checkCounter + 11;
                checkCounterMirror = i3 % 128;
                int i4 = i3 % 2;
                return true;
            }
            return false;
        }
        int i1 = checkCounterMirror + 111;
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        return false;
    }

    /**
     * Decodes six package names and asks the PackageManager about each one in turn. It returns
     * true at the first name that resolves. A null context skips decoding entirely and returns
     * false.
     */
    private static boolean hasListedPackage(Context context) {
        int i = 2 % 2;
        int i1 = checkCounter + 91;
        checkCounterMirror = i1 % 128;
        if (i1 % 2 == 0) {
            ((DeviceIntegrityCheck) null).superHashCode();
            throw null;
        }
        if (context != null) {
            java.lang.String[] ss = new java.lang.String[6];
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int. Adding 16777239
            // gives a length of 23.
            int i2 = Color.rgb(0, 0, 0) + 16777239;
            byte b = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 2);
            java.lang.Object[] os = new java.lang.Object[1];
            decodeGrid(i2,
                    "",
                    b, os);
            ss[0] = ((java.lang.String) os[0]).intern();
            // View.MeasureSpec.getSize(0) is 0, so the length is 24. TextUtils.lastIndexOf on an
            // empty string returns -1, so the key byte is 11.
            int i3 = 24 - View.MeasureSpec.getSize(0);
            byte b1 = (byte) (10 - TextUtils.lastIndexOf("", '0', 0));
            java.lang.Object[] os1 = new java.lang.Object[1];
            decodeGrid(i3,
                    "",
                    b1, os1);
            ss[1] = ((java.lang.String) os1[0]).intern();
            int i4 = 20 - Color.alpha(0);
            long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
            // elapsedRealtimeNanos is positive on a running device, so the comparison gives 1 and
            // the key byte is 63.
            byte b2 = (byte) (64 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            java.lang.Object[] os2 = new java.lang.Object[1];
            decodeGrid(i4,
                    "",
                    b2, os2);
            ss[2] = ((java.lang.String) os2[0]).intern();
            // TextUtils.indexOf on an empty range returns -1, so the length is 26.
            int i5 = TextUtils.indexOf("", '0', 0, 0) + 27;
            byte b3 = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5);
            java.lang.Object[] os3 = new java.lang.Object[1];
            decodeGrid(i5,
                    "",
                    b3, os3);
            ss[3] = ((java.lang.String) os3[0]).intern();
            int i6 = (byte) KeyEvent.getModifierMetaStateMask() + 31;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            byte b4 = (byte) (32 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            java.lang.Object[] os4 = new java.lang.Object[1];
            decodeGrid(i6,
                    "",
                    b4, os4);
            ss[4] = ((java.lang.String) os4[0]).intern();
            // indexOf of an empty string in an empty string is 0, and View.getDefaultSize(0, 0) is
            // 0, so the length and the key are both 26.
            int i7 = 26 - TextUtils.indexOf("", "");
            byte b5 = (byte) (View.getDefaultSize(0, 0) + 26);
            java.lang.Object[] os5 = new java.lang.Object[1];
            decodeGrid(i7,
                    "",
                    b5, os5);
            ss[5] = ((java.lang.String) os5[0]).intern();
            int i8 = checkCounter + 97;
            checkCounterMirror = i8 % 128;
            int i9 = i8 % 2;
            // Checks names in array order and stops at the first match, so names after a match are
            // never queried.
            for (int i10 = 0; i10 < 6; i10++) {
                int i11 = checkCounterMirror + 35;
                checkCounter = i11 % 128;
                int i12 = i11 % 2;
                if (isPackageInstalled(context, ss[i10])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decodes a property name and an expected value and compares them. If the property is unset,
     * System.getProperty returns null and equals returns false, so a missing property counts as no
     * match.
     */
    private static boolean systemPropertyMatches() {
        int i = 2 % 2;
        int i1 = checkCounter + 41;
        checkCounterMirror = i1 % 128;
        int i2 = i1 % 2;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so the comparison gives 0 and the length is 1.
        int i3 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1;
        byte b = (byte) (ExpandableListView.getPackedPositionType(0L) + 7);
        java.lang.Object[] os = new java.lang.Object[1];
        decodeGrid(i3, "", b, os);
        java.lang.String s = ((java.lang.String) os[0]).intern();
        int i4 = TextUtils.getTrimmedLength("") + 9;
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume is 0.0, so the comparison gives 0 and the key byte is 90.
        byte b1 = (byte) (90 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        java.lang.Object[] os1 = new java.lang.Object[1];
        decodeGrid(i4, "", b1, os1);
        boolean equals = s.equals(java.lang.System.getProperty(((java.lang.String) os1[0]).intern()));
        int i5 = checkCounterMirror + 11;
        checkCounter = i5 % 128;
        if (i5 % 2 != 0) {
            ((DeviceIntegrityCheck) null).superHashCode();
            throw null;
        }
        return equals;
    }

    /**
     * Runs a decoded command and drops the first output line. It then finds the first remaining
     * line that contains one decoded marker and returns whether that same line contains a second
     * decoded string. Lines after the first match are never examined. When there is no output, or
     * no remaining line matches, the result is false.
     */
    private static boolean commandOutputMatches() {
        int i = 2 % 2;
        int i1 = checkCounter + 7;
        checkCounterMirror = i1 % 128;
        ArrayList<java.lang.String> lines;
        int i2;
        // Both branches build the same two-slot command array. They differ only in which slot gets
        // the decoded token and which gets the empty string.
        if (i1 % 2 == 0) {
            java.lang.String[] ss = new java.lang.String[2];
            int[] is = {};
            java.lang.Object[] os = new java.lang.Object[1];
            decodeShuffled("", is, false, os);
            ss[1] = ((java.lang.String) os[0]).intern();
            ss[0] = "";
            lines = CommandRunner.readOutput(ss);
            // The double negation makes this an isEmpty test. A command with no output returns
            // false before lines.remove(0) could fail on an empty list.
            if (!!lines.isEmpty()) {
                i2 = checkCounterMirror + 101;
                checkCounter = i2 % 128;
                int i3 = i2 % 2;
                return false;
            }
        } else {
            java.lang.String[] ss = new java.lang.String[2];
            int[] is = {};
            java.lang.Object[] os = new java.lang.Object[1];
            decodeShuffled("", is, false, os);
            ss[0] = ((java.lang.String) os[0]).intern();
            ss[1] = "";
            lines = CommandRunner.readOutput(ss);
            if (lines.isEmpty()) {
                i2 = checkCounterMirror + 101;
                checkCounter = i2 % 128;
                int i3 = i2 % 2;
                return false;
            }
        }
        // The list is known to be non-empty at this point, so removing index 0 is within bounds.
        // The removed line is never matched.
        lines.remove(0);
        Iterator<java.lang.String> iterator = lines.iterator();
        java.lang.String s;
        java.lang.Object[] os;
        // The loop exits in one of two ways: with s holding the first line that contains the
        // decoded marker, or by returning false when the iterator runs out.
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            s = iterator.next();
            int[] is = {};
            os = new java.lang.Object[1];
            decodeShuffled("", is, true, os);
        } while (!s.contains(((java.lang.String) os[0]).intern()));
        // TextUtils.getOffsetAfter on an empty string at offset 0 returns 0, so the length is 4.
        int i3 = 4 - TextUtils.getOffsetAfter("", 0);
        byte b = (byte) (25 - KeyEvent.keyCodeFromString(""));
        java.lang.Object[] os1 = new java.lang.Object[1];
        decodeGrid(i3, "", b, os1);
        return s.contains(((java.lang.String) os1[0]).intern());
    }

    /**
     * Returns true when the PackageManager knows the named package and false on
     * NameNotFoundException. Other exceptions from the lookup propagate to the caller.
     */
    private static boolean isPackageInstalled(Context context, java.lang.String s) {
        int i = 2 % 2;
        PackageManager.NameNotFoundException e;
        l1: {
            try {
                // From API 33 the flags go through PackageManager.PackageInfoFlags. Older releases
                // use the int overload, which was deprecated in API 33. Both paths pass the same
                // flag value 8192.
                if (Build.VERSION.SDK_INT < 33) {
                    break l1;
                }
                context.getPackageManager().getPackageInfo(s, PackageManager.PackageInfoFlags.of(8192L));
            } catch (PackageManager.NameNotFoundException e1) {
                e = e1;
                return false;
            }
            int i1 = checkCounterMirror + 101;
            checkCounter = i1 % 128;
            int i2 = i1 % 2;
            return true;
        }
        int i1 = checkCounterMirror + 89;
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        try {
            context.getPackageManager().getPackageInfo(s, 8192);
            return true;
        } catch (PackageManager.NameNotFoundException e1) {
            e = e1;
        }
        return false;
    }

    // Decodes an encoded string through a character grid; the result goes to os[0].
    private static void decodeGrid(int i, java.lang.String s, byte b, java.lang.Object[] os) {
        try {
            int i1 = 2 % 2;
            int i2 = decodeCounterMirror + 49;
            decodeCounter = i2 % 128;
            int i3 = i2 % 2;
            // A null input stays null. Later indexing into cs would then throw, and the outer
            // catch rethrows that failure.
            char[] cs = (char[]) (s != null ? s.toCharArray() : s);
            CipherState state = new CipherState();
            char[] grid = DeviceIntegrityCheck.grid;
            if (grid != null) {
                int length = grid.length;
                char[] cs1 = new char[length];
                int i4 = 0;
                // Maps each raw grid character through a cached single-int reflective helper into
                // cs1. Only this local copy is replaced; the static field is not.
                while (i4 < length) {
                    int i5 = decodeCounter + 59;
                    decodeCounterMirror = i5 % 128;
                    int i6 = i5 % 2;
                    char c = grid[i4];
                    char charValue;
                    try {
                        java.lang.Object[] os1 = {(int) c};
                        // The helper Method is cached under a fixed integer key. Only the first
                        // call pays for loadClass and decodeMethodName; later calls reuse the
                        // cached Method.
                        java.lang.Object o = ReflectionCache.methodCache.get(-886602900);
                        if (o == null) {
                            java.lang.Class owner = (java.lang.Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0)
                                    + 2389, (char) (31894 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    34 - TextUtils.indexOf("", "", 0));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 3);
                            java.lang.Object[] os2 = new java.lang.Object[1];
                            decodeMethodName(b1, b2, (byte) (b2 - 3), os2);
                            o = owner.getMethod((java.lang.String) os2[0], int.class);
                            ReflectionCache.methodCache.put(-886602900, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, os1);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause makes the target's own
                        // exception reach the outer catch.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cs1[i4] = charValue;
                    i4++;
                    int i7 = decodeCounterMirror + 75;
                    decodeCounter = i7 % 128;
                    int i8 = i7 % 2;
                }
                grid = cs1;
            }
            // The width of the grid is charValue, the result of passing gridWidthKey through the
            // same cached helper.
            char widthKey = DeviceIntegrityCheck.gridWidthKey;
            char charValue;
            try {
                java.lang.Object[] os1 = {(int) widthKey};
                java.lang.Object o = ReflectionCache.methodCache.get(-886602900);
                if (o == null) {
                    int i4 = 2389 - KeyEvent.normalizeMetaState(0);
                    char c = (char) (31894 - View.MeasureSpec.getMode(0));
                    long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                    java.lang.Class owner = (java.lang.Class) ReflectionCache.loadClass(i4, c,
                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 33);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) (b1 + 3);
                    java.lang.Object[] os2 = new java.lang.Object[1];
                    decodeMethodName(b1, b2, (byte) (b2 - 3), os2);
                    o = owner.getMethod((java.lang.String) os2[0], int.class);
                    ReflectionCache.methodCache.put(-886602900, o);
                }
                charValue = (Character) ((Method) o).invoke(null, os1);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] cs1 = new char[i];
            int i4;
            // With i = 7, i4 becomes 6: position 6 is set to cs[6] - b, and the pairs start at 0,
            // 2 and 4. With an even i = 6, all six characters are handled as three pairs.
            if (i % 2 != 0) {
                i4 = i - 1;
                cs1[i4] = (char) (cs[i4] - b);
            } else {
                i4 = i;
            }
            if (i4 > 1) {
                state.index = 0;
                while (state.index < i4) {
                    state.first = cs[state.index];
                    state.second = cs[state.index + 1];
                    // If both letters of a pair are the same, they are not looked up in the grid.
                    // On the main path, each letter simply has b subtracted from it.
                    if (state.first == state.second) {
                        int i5 = decodeCounter + 109;
                        decodeCounterMirror = i5 % 128;
                        if (i5 % 2 == 0) {
                            cs1[state.index] = (char) (state.first >>> b);
                            cs1[state.index] = (char) (state.second / b);
                        } else {
                            cs1[state.index] = (char) (state.first - b);
                            cs1[state.index + 1] = (char) (state.second - b);
                        }
                    } else {
                        int intValue;
                        try {
                            java.lang.Object[] os1 = new java.lang.Object[13];
                            os1[12] = state;
                            os1[11] = (int) charValue;
                            os1[10] = state;
                            os1[9] = state;
                            os1[8] = (int) charValue;
                            os1[7] = state;
                            os1[6] = state;
                            os1[5] = (int) charValue;
                            os1[4] = state;
                            os1[3] = state;
                            os1[2] = (int) charValue;
                            os1[1] = state;
                            os1[0] = state;
                            // This helper receives the shared CipherState and the width. Its
                            // integer result is compared with state.secondColumn to choose among
                            // the three layouts that follow.
                            java.lang.Object o = ReflectionCache.methodCache.get(-1656982043);
                            if (o == null) {
                                int i5 = 1065 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                char c = (char) (Color.alpha(0) + 1869);
                                long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                                java.lang.Class owner = (java.lang.Class) ReflectionCache.loadClass(i5,
                                        c,
                                        35
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                java.lang.Object[] os2 = new java.lang.Object[1];
                                decodeMethodName(b1, b2, (byte) b2, os2);
                                o = owner.getMethod((java.lang.String) os2[0], java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class);
                                ReflectionCache.methodCache.put(-1656982043, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // In this case both output positions come from helpers: the first from a
                        // second reflective call, the second from secondRow * width +
                        // secondColumn.
                        if (intValue == state.secondColumn) {
                            int intValue1;
                            try {
                                java.lang.Object[] os1 = new java.lang.Object[11];
                                os1[10] = state;
                                os1[9] = (int) charValue;
                                os1[8] = state;
                                os1[7] = (int) charValue;
                                os1[6] = (int) charValue;
                                os1[5] = state;
                                os1[4] = state;
                                os1[3] = (int) charValue;
                                os1[2] = (int) charValue;
                                os1[1] = state;
                                os1[0] = state;
                                java.lang.Object o = ReflectionCache.methodCache.get(2003731213);
                                if (o == null) {
                                    java.lang.Class owner = (java.lang.Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                            >> 16) + 2389, (char) (31894 - (ViewConfiguration.getTouchSlop() >> 8)),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 34);
                                    byte b1 = (byte) methodNameData.length;
                                    java.lang.Object[] os2 = new java.lang.Object[1];
                                    decodeMethodName((byte) 0, b1, (byte) (b1 - 4), os2);
                                    o = owner.getMethod((java.lang.String) os2[0], java.lang.Object.class,
                                            java.lang.Object.class, int.class, int.class, java.lang.Object.class,
                                            java.lang.Object.class, int.class, int.class, java.lang.Object.class,
                                            int.class, java.lang.Object.class);
                                    ReflectionCache.methodCache.put(2003731213, o);
                                }
                                intValue1 = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int i5 = state.secondRow * charValue + state.secondColumn;
                            cs1[state.index] = grid[intValue1];
                            cs1[state.index + 1] = grid[i5];
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                            state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                            int i5 = state.firstRow * charValue + state.firstColumn;
                            int i6 = state.secondRow * charValue + state.secondColumn;
                            cs1[state.index] = grid[i5];
                            cs1[state.index + 1] = grid[i6];
                        } else {
                            int i5 = state.firstRow * charValue + state.secondColumn;
                            int i6 = state.secondRow * charValue + state.firstColumn;
                            cs1[state.index] = grid[i5];
                            cs1[state.index + 1] = grid[i6];
                        }
                    }
                    // Moves on by one pair. The loop bound i4 is always even, so state.index + 1
                    // never goes past i4.
                    state.index += 2;
                }
            }
            int i5 = 0;
            while (i5 < i) {
                int i6 = decodeCounterMirror + 37;
                decodeCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    cs1[i5] &= 0x74b1;
                    i5 += 61;
                    continue;
                }
                // On the main path, every decoded character, including an odd trailing one, is
                // XORed with 0x359a before the string is built.
                cs1[i5] ^= 0x359a;
                i5++;
            }
            os[0] = new java.lang.String(cs1);
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked ones included, escape a method that declares
            // none. The throw keyword tells the compiler that this path never falls through.
            throw rethrow(undeclared);
        }
    }

    // Decodes a slice of the alphabet, then rotates, reverses and shifts it; the result goes to os[0].
    private static void decodeShuffled(java.lang.String s, int[] is, boolean z, java.lang.Object[] os) {
        try {
            int i = 2 % 2;
            byte[] bs = (byte[]) (s != null ? s.getBytes("") : s);
            DecodeCursor cursor = new DecodeCursor();
            int i1 = is[0];
            int i2 = is[1];
            int i3 = is[2];
            int i4 = is[3];
            char[] cs = alphabet;
            if (cs != null) {
                int length = cs.length;
                char[] cs1 = new char[length];
                for (int i5 = 0; i5 < length; i5++) {
                    char c = cs[i5];
                    char charValue;
                    try {
                        java.lang.Object[] os1 = {(int) c};
                        java.lang.Object o = ReflectionCache.methodCache.get(-1240128369);
                        if (o == null) {
                            java.lang.Class owner = (java.lang.Class) ReflectionCache.loadClass(1166
                                    - TextUtils.indexOf("", '0', 0, 0), (char) View.MeasureSpec.getMode(0),
                                    53 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte b = (byte) 0;
                            java.lang.Object[] os2 = new java.lang.Object[1];
                            decodeMethodName(b, (byte) (b | 7), b, os2);
                            o = owner.getMethod((java.lang.String) os2[0], int.class);
                            ReflectionCache.methodCache.put(-1240128369, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cs1[i5] = charValue;
                }
                int i5 = decodeCounter + 83;
                decodeCounterMirror = i5 % 128;
                int i6 = i5 % 2;
                cs = cs1;
            }
            char[] cs1 = new char[i2];
            // System.arraycopy throws if the offset plus the length goes past the end of the
            // mapped alphabet. That exception reaches the outer catch.
            java.lang.System.arraycopy(cs, i1, cs1, 0, i2);
            if (bs != null) {
                char[] cs2 = new char[i2];
                cursor.index = 0;
                char c = '\0';
                // Each output character is computed from the input character at the same position
                // and from c, the previous output character. This chains every result to the one
                // before it. The first position uses '\0'. Nothing in this loop advances
                // cursor.index itself; that is left to the reflective call that receives the
                // cursor.
                while (cursor.index < i2) {
                    // A byte value of 1 selects one two-int helper, and any other value selects a
                    // different one. Both receive the current character and the previous output
                    // character.
                    if (bs[cursor.index] == 1) {
                        int i5 = decodeCounter + 43;
                        decodeCounterMirror = i5 % 128;
                        if (i5 % 2 == 0) {
                            int pos = cursor.index;
                            char c1 = cs1[cursor.index];
                            char charValue;
                            try {
                                java.lang.Object[] os1 = new java.lang.Object[2];
                                os1[1] = (int) c;
                                os1[0] = (int) c1;
                                java.lang.Object o = ReflectionCache.methodCache.get(-1549393305);
                                if (o == null) {
                                    int i6 = 1622 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    java.lang.Class owner = (java.lang.Class) ReflectionCache.loadClass(i6,
                                            (char) (-1
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                            35
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 5);
                                    java.lang.Object[] os2 = new java.lang.Object[1];
                                    decodeMethodName(b, b1, (byte) (b1 - 5), os2);
                                    o = owner.getMethod((java.lang.String) os2[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-1549393305, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, os1);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            cs2[pos] = charValue;
                            ((DeviceIntegrityCheck) null).superHashCode();
                            throw null;
                        }
                        int pos = cursor.index;
                        char c1 = cs1[cursor.index];
                        char charValue;
                        try {
                            java.lang.Object[] os1 = new java.lang.Object[2];
                            os1[1] = (int) c;
                            os1[0] = (int) c1;
                            java.lang.Object o = ReflectionCache.methodCache.get(-1549393305);
                            if (o == null) {
                                long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                                java.lang.Class owner = (java.lang.Class) ReflectionCache.loadClass((currentThreadTimeMillis
                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1621,
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        34 - (android.os.Process.myPid() >> 22));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 5);
                                java.lang.Object[] os2 = new java.lang.Object[1];
                                decodeMethodName(b, b1, (byte) (b1 - 5), os2);
                                o = owner.getMethod((java.lang.String) os2[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1549393305, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        cs2[pos] = charValue;
                    } else {
                        int pos = cursor.index;
                        char c1 = cs1[cursor.index];
                        char charValue;
                        try {
                            java.lang.Object[] os1 = new java.lang.Object[2];
                            os1[1] = (int) c;
                            os1[0] = (int) c1;
                            java.lang.Object o = ReflectionCache.methodCache.get(-444549319);
                            if (o == null) {
                                int i5 = 1220 - View.combineMeasuredStates(0, 0);
                                long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                java.lang.Class owner = (java.lang.Class) ReflectionCache.loadClass(i5,
                                        (char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        62 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte b = (byte) 0;
                                java.lang.Object[] os2 = new java.lang.Object[1];
                                decodeMethodName(b, (byte) (b | 6), b, os2);
                                o = owner.getMethod((java.lang.String) os2[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-444549319, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        cs2[pos] = charValue;
                    }
                    // Stores this position's output in c so the next position can use it.
                    c = cs2[cursor.index];
                    try {
                        java.lang.Object[] os1 = new java.lang.Object[2];
                        os1[1] = cursor;
                        os1[0] = cursor;
                        java.lang.Object o = ReflectionCache.methodCache.get(637199292);
                        if (o == null) {
                            java.lang.Class owner = (java.lang.Class) ReflectionCache.loadClass(1167
                                    - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (char) (48 - android.text.AndroidCharacter.getMirror('0')),
                                    53 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            java.lang.Object[] os2 = new java.lang.Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 1), os2);
                            o = owner.getMethod((java.lang.String) os2[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            ReflectionCache.methodCache.put(637199292, o);
                        }
                        ((Method) o).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int i5 = decodeCounter + 45;
                decodeCounterMirror = i5 % 128;
                int i6 = i5 % 2;
                cs1 = cs2;
            }
            int i5;
            // Rotates left by is[3]. With length 5 and rotation 2, the text abcde becomes cdeab:
            // the first two characters move to the end and the rest shift to the front.
            if (i4 > 0) {
                char[] cs2 = new char[i2];
                i5 = 0;
                java.lang.System.arraycopy(cs1, 0, cs2, 0, i2);
                int i6 = i2 - i4;
                java.lang.System.arraycopy(cs2, 0, cs1, i6, i4);
                java.lang.System.arraycopy(cs2, i4, cs1, 0, i6);
            } else {
                i5 = 0;
            }
            // Reverses the slice. With length 5, position 0 takes the character from position 4,
            // and so on down to position 4 taking position 0.
            if (z) {
                char[] cs2 = new char[i2];
                while (true) {
                    cursor.index = i5;
                    if (cursor.index >= i2) {
                        break;
                    }
                    cs2[cursor.index] = cs1[i2 - cursor.index - 1];
                    i5 = cursor.index + 1;
                }
                cs1 = cs2;
            }
            // When is[2] is positive, each character is adjusted by is[2]; which operation is used
            // depends on the parity of the counter sum.
            if (i3 > 0) {
                int i6 = 0;
                l2: while (true) {
                    cursor.index = i6;
                    while (cursor.index < i2) {
                        int i7 = decodeCounterMirror + 61;
                        decodeCounter = i7 % 128;
                        if (i7 % 2 == 0) {
                            cs1[cursor.index] = (char) (cs1[cursor.index] - is[2]);
                            i6 = cursor.index + 1;
                            continue l2;
                        }
                        cs1[cursor.index] = (char) (cs1[cursor.index] * is[2]);
                        cursor.index = cursor.index;
                    }
                    break;
                }
            }
            os[0] = new java.lang.String(cs1);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from methodNameData; the result goes to os[0].
    private static void decodeMethodName(short s, short s1, int i, java.lang.Object[] os) {
        int i1 = i * 3 + 4;
        int i2 = s * 3;
        byte[] bs = methodNameData;
        int i3 = 111 - s1;
        byte[] bs1 = new byte[1 - i2];
        int i4 = 0 - i2;
        int i5;
        if (bs == null) {
            i5 = 0;
            // With no data array, this branch moves the starting value and the index. The loop
            // then reads bs only if it runs past its first pass.
            i3 = i1 + -i4;
            i1++;
        } else {
            i5 = 0;
        }
        while (true) {
            bs1[i5] = (byte) i3;
            if (i5 == i4) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 turns each
                // byte into the character with the same low eight bits, without using any charset.
                os[0] = new java.lang.String(bs1, 0);
                return;
            }
            i5++;
            i3 += -bs[i1];
            i1++;
        }
    }

    /**
     * Sets the two static values that decodeMethodName relies on. The static initializer calls it
     * before anything else runs.
     */
    static void initMethodNameData() {
        methodNameData = new byte[]{};
        methodNameKey = 246;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object.hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
