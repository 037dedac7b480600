/*
 * Checks five name/value pairs against values looked up at run time and reports the outcome
 * through the listener given to AppMultifactor: 1 on the first mismatch, 0 otherwise. Every name,
 * expected value and the lookup command come from decryptString, fed with lengths and shift bytes
 * computed from platform calls. resolveValue hands the command and one name to
 * CommandRunner.readOutput and keeps the first entry, falling back to the expected value when
 * there is none. decryptString decodes character pairs through a table whose width and entries
 * pass through methods loaded by reflection and cached in HiddenClasses.methodCache, with
 * decodeBytes building those method names from keyBytes. The static counters are shared by all
 * three steps, and their parity picks between branches.
 */
package com.fensatia.sdk.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stateless apart from the static fields, so any instance gives the same result for the same
 * platform values.
 */
public final class EnvironmentChecker implements getForegroundTintList {

    /**
     * Source of the byte deltas read by decodeBytes; its length also becomes the end byte used
     * when the index method is looked up.
     */
    public static byte[] keyBytes;
    public static int SEED_VALUE;
    /**
     * Each step adds a constant and reduces modulo 128, so every counter stays in 0..127, and the
     * parity of the sum picks a branch; the decode pair serves decryptString, the check pair
     * AppMultifactor and resolveValue.
     */
    private static int decodeCounter;
    private static int decodeMirror;
    private static int checkCounter;
    private static int checkMirror;

    // Raw key for the width of the decoding table.
    private static char tableWidthKey;

    /**
     * Entries are passed one by one through the cached single-int method before use; it is empty
     * after static setup, so that copy loop runs zero times.
     */
    private static char[] cipherTable;

    static {
        // Runs first so keyBytes and SEED_VALUE are set before any decode call can read them.
        initKeys();
        decodeCounter = 0;
        decodeMirror = 1;
        checkCounter = 0;
        checkMirror = 1;
        // Not used directly: decryptString turns it into the table width through the same cached
        // method that maps table entries.
        tableWidthKey = '\uf2ce';
        cipherTable = new char[]{};
    }

    // Reports 1 when any looked-up value differs from its expected value, otherwise 0.
    @Override
    public final void AppMultifactor(getForegroundGravity checkListener) {
        int i = 2 % 2;
        // A HashMap does not keep insertion order, so the pairs are checked in hash order; two
        // decoded keys that come out equal would overwrite each other and leave fewer than five
        // checks.
        Map<java.lang.String, java.lang.String> expectedValues = new HashMap<>(5);
        float minVolume = AudioTrack.getMinVolume();
        // getMinVolume returns 0.0, so the sign term is 0 and the key length is 0 + 9 = 9.
        int key1Length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9;
        // indexOf on an empty string finds nothing and returns -1, so the shift is 112 - (-1) =
        // 113.
        byte key1Shift = (byte) (112 - TextUtils.indexOf("", '0', 0, 0));
        java.lang.Object[] key1Out = new java.lang.Object[1];
        decryptString(key1Length, "", key1Shift, key1Out);
        java.lang.String key1 = ((java.lang.String) key1Out[0]).intern();
        // Negating the -1 from indexOf on an empty string gives a length of 1.
        int value1Length = -TextUtils.indexOf("", '0', 0);
        byte value1Shift = (byte) (TextUtils.indexOf("", "") + 31);
        java.lang.Object[] value1Out = new java.lang.Object[1];
        decryptString(value1Length, "", value1Shift, value1Out);
        expectedValues.put(key1, ((java.lang.String) value1Out[0]).intern());
        // Any timeout below 65536 ms shifts right by 16 to 0, leaving a length of 13.
        int key2Length = 13 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction of 0 is 0.0, so the sign term is 0 and the shift is 117.
        byte key2Shift = (byte) (117 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        java.lang.Object[] key2Out = new java.lang.Object[1];
        decryptString(key2Length, "", key2Shift, key2Out);
        java.lang.String key2 = ((java.lang.String) key2Out[0]).intern();
        int value2Length = -TextUtils.indexOf("", '0');
        // lastIndexOf finds nothing in an empty string, so the shift is -1 + 125 = 124.
        byte value2Shift = (byte) (TextUtils.lastIndexOf("", '0', 0) + 125);
        java.lang.Object[] value2Out = new java.lang.Object[1];
        decryptString(value2Length, "", value2Shift, value2Out);
        expectedValues.put(key2, ((java.lang.String) value2Out[0]).intern());
        float pointLength = PointF.length(0.0F, 0.0F);
        // The length of the zero vector is 0.0, so the key length stays 13.
        int key3Length = 13 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        // Any pid below 2^22 shifts to 0, giving a shift of 22.
        byte key3Shift = (byte) ((android.os.Process.myPid() >> 22) + 22);
        java.lang.Object[] key3Out = new java.lang.Object[1];
        decryptString(key3Length, "", key3Shift, key3Out);
        java.lang.String key3 = ((java.lang.String) key3Out[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Group 0 packs to 0, so the sign term is 0 and the value length is 4.
        int value3Length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4;
        byte value3Shift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 36);
        java.lang.Object[] value3Out = new java.lang.Object[1];
        decryptString(value3Length, "", value3Shift, value3Out);
        expectedValues.put(key3, ((java.lang.String) value3Out[0]).intern());
        // As with the pid above, a thread id below 2^22 gives 13 - 0 = 13.
        int key4Length = 13 - (android.os.Process.myTid() >> 22);
        // resolveOpacity returns its argument when both are equal, so the shift is 87 - 0 = 87.
        byte key4Shift = (byte) (87 - Drawable.resolveOpacity(0, 0));
        java.lang.Object[] key4Out = new java.lang.Object[1];
        decryptString(key4Length, "", key4Shift, key4Out);
        java.lang.String key4 = ((java.lang.String) key4Out[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The value length is only the sign of the friction, so a positive friction gives a
        // one-character value.
        int value4Length = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Zero quarter-seconds convert to 0.0 degrees, so the shift is 0 + 31 = 31.
        byte value4Shift = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31);
        java.lang.Object[] value4Out = new java.lang.Object[1];
        decryptString(value4Length, "", value4Shift, value4Out);
        expectedValues.put(key4, ((java.lang.String) value4Out[0]).intern());
        long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
        // Uptime since boot is positive, so the length is 1 + 15 = 16.
        int key5Length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 15;
        byte key5Shift = (byte) (109 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        java.lang.Object[] key5Out = new java.lang.Object[1];
        decryptString(key5Length, "", key5Shift, key5Out);
        java.lang.String key5 = ((java.lang.String) key5Out[0]).intern();
        int value5Length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
        byte value5Shift = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 124);
        java.lang.Object[] value5Out = new java.lang.Object[1];
        decryptString(value5Length, "", value5Shift, value5Out);
        expectedValues.put(key5, ((java.lang.String) value5Out[0]).intern());
        // Each name is looked up once, in map order, and the loop stops at the first mismatch, so
        // later names are never queried after one fails.
        Iterator<java.lang.String> it = expectedValues.keySet().iterator();
        while (it.hasNext()) {
            int counter = checkCounter + 99;
            checkMirror = counter % 128;
            if (counter % 2 == 0) {
                java.lang.String next = it.next();
                java.lang.String actual = resolveValue(next, expectedValues.get(next));
                expectedValues.get(next).equals(actual);
                throw null;
            }
            // The comparison is expected.equals(actual); because resolveValue returns the expected
            // value when it finds nothing, a missing or blank lookup counts as a match.
            java.lang.String next = it.next();
            java.lang.String actual = resolveValue(next, expectedValues.get(next));
            if (!expectedValues.get(next).equals(actual)) {
                // The listener receives a single report per call, and the remaining pairs are
                // skipped.
                checkListener.values(1);
                return;
            }
            int nextCounter = checkCounter + 77;
            checkMirror = nextCounter % 128;
            int parity = nextCounter % 2;
        }
        // Reached when every pair matched or fell back, including when the map holds no entries.
        checkListener.values(0);
    }

    // Returns the first looked-up line for the name, or the fallback when there is none.
    private static java.lang.String resolveValue(java.lang.String str, java.lang.String str2) {
        int i = 2 % 2;
        int counter = checkCounter + 115;
        EnvironmentChecker.checkMirror = counter % 128;
        int parity = counter % 2;
        // Two-element query: the decoded command first, then the name being checked.
        java.lang.String[] query = new java.lang.String[2];
        long uptimeMillis = android.os.SystemClock.uptimeMillis();
        // Uptime is positive, so the command length is 1 + 18 = 19.
        int commandLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat of 0 is 0.0, so the shift is 45.
        byte commandShift = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45);
        java.lang.Object[] commandOut = new java.lang.Object[1];
        decryptString(commandLength,
                "", commandShift,
                commandOut);
        query[0] = ((java.lang.String) commandOut[0]).intern();
        query[1] = str;
        // Only the first entry of the returned list is used; any further entries are ignored.
        ArrayList<java.lang.String> values2 = CommandRunner.readOutput(query);
        java.lang.String str3;
        if (values2.isEmpty()) {
            int mirror = EnvironmentChecker.checkMirror;
            int next = mirror + 33;
            checkCounter = next % 128;
            if (next % 2 != 0) {
                ((EnvironmentChecker) null).superHashCode();
                throw null;
            }
            mirror += 3;
            checkCounter = mirror % 128;
            int nextParity = mirror % 2;
            str3 = "";
        } else {
            str3 = values2.get(0);
            int next = EnvironmentChecker.checkMirror + 121;
            checkCounter = next % 128;
            int nextParity = next % 2;
        }
        // An empty first entry is treated like no output at all: the caller's fallback is
        // returned.
        if (str3.isEmpty()) {
            return str2;
        }
        return str3;
    }

    // Decodes an obfuscated string of the given length into out[0].
    private static void decryptString(int length, java.lang.String encoded, byte shift, java.lang.Object[] out) {
        // Maps the working table, derives the width, decodes the characters two at a time by table
        // position, then XORs every character with one constant; any failure leaves through
        // sneakyThrow unchanged.
        try {
            int i = 2 % 2;
            int counter = decodeCounter + 79;
            decodeMirror = counter % 128;
            int parity = counter % 2;
            char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
            DecodeState decryptHelper = new DecodeState();
            char[] encryptedChars = cipherTable;
            if (encryptedChars != null) {
                int tableLength = encryptedChars.length;
                char[] tmpChars = new char[tableLength];
                for (int encryptedCharIndex = 0; encryptedCharIndex < tableLength; encryptedCharIndex++) {
                    char character = encryptedChars[encryptedCharIndex];
                    char decodedChar;
                    try {
                        java.lang.Object[] args = {(int) character};
                        // The method is loaded and cached on first use, and the width lookup below
                        // shares the same cache key, so whichever runs first fills it for both.
                        java.lang.Object method = HiddenClasses.methodCache.get(-886602900);
                        if (method == null) {
                            java.lang.Class<?> hiddenClass = (java.lang.Class<?>) HiddenClasses.load(TextUtils.indexOf("",
                                    "", 0) + 2389, (char) (ExpandableListView.getPackedPositionType(0L) + 31894),
                                    TextUtils.getCapsMode("", 0, 0) + 34);
                            byte start = (byte) -1;
                            byte count = (byte) (start + 1);
                            java.lang.Object[] nameOut = new java.lang.Object[1];
                            decodeBytes(start, count, (byte) (count + 3), nameOut);
                            method = hiddenClass.getMethod((java.lang.String) nameOut[0], int.class);
                            HiddenClasses.methodCache.put(-886602900, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tmpChars[encryptedCharIndex] = decodedChar;
                }
                encryptedChars = tmpChars;
            }
            char ivChar = EnvironmentChecker.tableWidthKey;
            char width;
            try {
                java.lang.Object[] args = {(int) ivChar};
                java.lang.Object method = HiddenClasses.methodCache.get(-886602900);
                if (method == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int classId = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2388;
                    char classKey = (char) (31893 - (byte) KeyEvent.getModifierMetaStateMask());
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    java.lang.Class<?> hiddenClass = (java.lang.Class<?>) HiddenClasses.load(classId, classKey,
                            34 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    byte start = (byte) -1;
                    byte count = (byte) (start + 1);
                    java.lang.Object[] nameOut = new java.lang.Object[1];
                    decodeBytes(start, count, (byte) (count + 3), nameOut);
                    method = hiddenClass.getMethod((java.lang.String) nameOut[0], int.class);
                    HiddenClasses.methodCache.put(-886602900, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The result always has exactly length characters; a length of 0 yields an empty
            // string.
            char[] decodedChars = new char[length];
            int pairLimit;
            if (length % 2 != 0) {
                int oddCounter = decodeMirror + 5;
                decodeCounter = oddCounter % 128;
                if (oddCounter % 2 != 0) {
                    pairLimit = length + 93;
                    decodedChars[pairLimit] = (char) (encodedChars[pairLimit] % shift);
                } else {
                    // Odd length: the last character is decoded alone by subtracting shift, and
                    // pairLimit stops the pair loop before it; for length 9, index 8 is handled
                    // here and pairs 0-1 through 6-7 in the loop.
                    pairLimit = length - 1;
                    decodedChars[pairLimit] = (char) (encodedChars[pairLimit] - shift);
                }
            } else {
                // Even length: every character belongs to a pair.
                pairLimit = length;
            }
            // At least one full pair is needed; lengths 0 and 1 skip the loop.
            if (pairLimit > 1) {
                int loopCounter = decodeCounter + 81;
                decodeMirror = loopCounter % 128;
                int loopParity = loopCounter % 2;
                decryptHelper.index = 0;
                int startCounter = decodeMirror + 25;
                decodeCounter = startCounter % 128;
                int startParity = startCounter % 2;

                // Process each pair of characters in the encoded array
                while (decryptHelper.index < pairLimit) {
                    decryptHelper.firstChar = encodedChars[decryptHelper.index];
                    decryptHelper.secondChar = encodedChars[decryptHelper.index + 1];
                    if (decryptHelper.firstChar == decryptHelper.secondChar) {
                        int sameCounter = decodeCounter + 35;
                        decodeMirror = sameCounter % 128;
                        if (sameCounter % 2 == 0) {
                            decodedChars[decryptHelper.index] = (char) (decryptHelper.firstChar * shift);
                            decodedChars[decryptHelper.index] = (char) (decryptHelper.secondChar + shift);
                        } else {
                            // Identical characters are not placed by table position; each is
                            // decoded by subtracting shift.
                            decodedChars[decryptHelper.index] = (char) (decryptHelper.firstChar - shift);
                            decodedChars[decryptHelper.index + 1] = (char) (decryptHelper.secondChar - shift);
                        }
                    } else {
                        // The row and column fields of decryptHelper that are read below are not
                        // assigned anywhere in this method.
                        int column;
                        try {
                            java.lang.Object[] args = new java.lang.Object[13];
                            args[12] = decryptHelper;
                            args[11] = (int) width;
                            args[10] = decryptHelper;
                            args[9] = decryptHelper;
                            args[8] = (int) width;
                            args[7] = decryptHelper;
                            args[6] = decryptHelper;
                            args[5] = (int) width;
                            args[4] = decryptHelper;
                            args[3] = decryptHelper;
                            args[2] = (int) width;
                            args[1] = decryptHelper;
                            args[0] = decryptHelper;
                            java.lang.Object method = HiddenClasses.methodCache.get(-1656982043);
                            if (method == null) {
                                java.lang.Class<?> hiddenClass = (java.lang.Class<?>) HiddenClasses.load(TextUtils.indexOf("",
                                        '0') + 1066, (char) (1869 - View.MeasureSpec.getSize(0)),
                                        34 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte start = (byte) -1;
                                byte count = (byte) (start + 1);
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeBytes(start, count, (byte) count, nameOut);
                                method = hiddenClass.getMethod((java.lang.String) nameOut[0], java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class);
                                HiddenClasses.methodCache.put(-1656982043, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the returned column matches the second column, the first character
                        // comes from the index returned by the second reflective call and the
                        // second from its own row and column.
                        if (column == decryptHelper.secondColumn) {
                            int shiftedIndex;
                            try {
                                java.lang.Object[] args = new java.lang.Object[11];
                                args[10] = decryptHelper;
                                args[9] = (int) width;
                                args[8] = decryptHelper;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = decryptHelper;
                                args[4] = decryptHelper;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = decryptHelper;
                                args[0] = decryptHelper;
                                java.lang.Object method = HiddenClasses.methodCache.get(2003731213);
                                if (method == null) {
                                    java.lang.Class<?> hiddenClass = (java.lang.Class<?>) HiddenClasses.load(View.MeasureSpec.makeMeasureSpec(0,
                                            0) + 2389, (char) (31894 - View.resolveSize(0, 0)),
                                            -16777182 - Color.rgb(0, 0, 0));
                                    byte start = (byte) -1;
                                    // With the empty keyBytes this end byte is 0.
                                    byte end = (byte) keyBytes.length;
                                    java.lang.Object[] nameOut = new java.lang.Object[1];
                                    decodeBytes(start, (byte) (start + 1), end, nameOut);
                                    method = hiddenClass.getMethod((java.lang.String) nameOut[0], java.lang.Object.class,
                                            java.lang.Object.class, int.class, int.class, java.lang.Object.class,
                                            java.lang.Object.class, int.class, int.class, java.lang.Object.class,
                                            int.class, java.lang.Object.class);
                                    HiddenClasses.methodCache.put(2003731213, method);
                                }
                                shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int getPosition = decryptHelper.secondRow * width + decryptHelper.secondColumn;
                            decodedChars[decryptHelper.index] = encryptedChars[shiftedIndex];
                            decodedChars[decryptHelper.index + 1] = encryptedChars[getPosition];
                        } else if (decryptHelper.firstRow == decryptHelper.secondRow) {
                            // Same row: both columns step one to the left and wrap; adding width
                            // before subtracting keeps the value non-negative, so with width 5
                            // column 0 becomes 4 and column 3 becomes 2.
                            decryptHelper.firstColumn = (decryptHelper.firstColumn + width - 1) % width;
                            decryptHelper.secondColumn = (decryptHelper.secondColumn + width - 1) % width;
                            int firstPosition = decryptHelper.firstRow * width + decryptHelper.firstColumn;
                            int secondPosition = decryptHelper.secondRow * width + decryptHelper.secondColumn;
                            decodedChars[decryptHelper.index] = encryptedChars[firstPosition];
                            decodedChars[decryptHelper.index + 1] = encryptedChars[secondPosition];
                        } else {
                            // Different row and column: the two columns are swapped while each
                            // character keeps its row; first at (1,2) and second at (3,4) read
                            // positions 1*width+4 and 3*width+2.
                            int firstPosition = decryptHelper.firstRow * width + decryptHelper.secondColumn;
                            int secondPosition = decryptHelper.secondRow * width + decryptHelper.firstColumn;
                            decodedChars[decryptHelper.index] = encryptedChars[firstPosition];
                            decodedChars[decryptHelper.index + 1] = encryptedChars[secondPosition];
                        }
                    }
                    decryptHelper.index += 2;
                }
            }

            // Runs after the pair step and covers the odd trailing character too; a character
            // equal to 0x359a becomes 0.
            for (int decodedCharIndex = 0; decodedCharIndex < length; decodedCharIndex++) {
                decodedChars[decodedCharIndex] ^= 0x359a;
            }
            out[0] = new java.lang.String(decodedChars);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw is only there to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from keyBytes by accumulating byte deltas.
    private static void decodeBytes(byte b, short s, byte b2, java.lang.Object[] objArr) {
        byte[] bArr = keyBytes;
        int resultLength = s * 3 + 1;
        int value = 111 - b2;
        int position = b + 4;
        byte[] bArr2 = new byte[resultLength];
        int currentIndex;
        if (bArr == null) {
            currentIndex = 0;
            value = position + value;
        } else {
            currentIndex = 0;
        }
        while (true) {
            int nextIndex = currentIndex + 1;
            // The byte cast keeps only the low eight bits of the running sum.
            bArr2[currentIndex] = (byte) value;
            position++;
            if (nextIndex == resultLength) {
                // The hibyte constructor with 0 maps each byte to a char from 0 to 255, with no
                // charset decoding.
                objArr[0] = new java.lang.String(bArr2, 0);
                return;
            }
            byte delta = bArr[position];
            currentIndex = nextIndex;
            value += delta;
        }
    }

    /**
     * Only ever called from the static initializer before the counters are set.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        SEED_VALUE = 207;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
