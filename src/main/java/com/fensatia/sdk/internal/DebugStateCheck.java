/*
 * Reports through a getForegroundGravity callback whether the app is in a debug state. It passes 1
 * when the application's debuggable flag is set or when some line of a file yields a positive
 * number, and 0 otherwise. The file path, the expected line prefix and targetName are not held as
 * plain text. decrypt rebuilds them at run time from a key table passed through reflected methods
 * cached in ReflectionCache.methodCache, using a pairwise grid lookup followed by an XOR.
 * decodeMethodName builds those reflected method names from stringBytes. The static initializer
 * must set the tables before the first decrypt call, because both decoders read them.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public final class DebugStateCheck implements getForegroundTintList {
    /**
     * Byte table read by decodeMethodName. initStringData fills it during static initialization.
     */
    public static byte[] stringBytes = null;
    public static int stringSeed = 0;
    /**
     * Key table for decrypt's grid lookups. Each char is mapped through a reflected method first,
     * and the result is indexed as row * width + column.
     */
    private static char[] keyChars;
    /**
     * Mapped through the same reflected method, this char gives decrypt the grid width.
     */
    private static char keyChar;
    /**
     * decodeCounter and decodeValue are stepped only inside decrypt. flowCounter and flowValue are
     * stepped by the other methods.
     */
    private static int decodeCounter;
    private static int decodeValue;
    private static int flowCounter;
    private static int flowValue;
    /**
     * Decoded once in the static initializer and interned.
     */
    private static final java.lang.String targetName;
    private final Context context;

    static {
        // Must run before the decrypt call below, as must initKeys, because decrypt reads
        // stringBytes, keyChars and keyChar.
        initStringData();
        decodeCounter = 0;
        decodeValue = 1;
        flowCounter = 0;
        flowValue = 1;
        initKeys();
        // PointF.length(0, 0) is 0, so the sign test yields 0 and size is 9.
        float length = PointF.length(0.0F, 0.0F);
        int size = 9 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        // getCapsMode with no requested modes returns 0, so the offset is 48.
        byte offset = (byte) (48 - TextUtils.getCapsMode("", 0, 0));
        java.lang.Object[] result = new java.lang.Object[1];
        // decrypt returns its string in result[0]; the one-element array serves as an out
        // parameter.
        decrypt(size, "", offset, result);
        targetName = ((java.lang.String) result[0]).intern();
        int next = flowCounter + 117;
        flowValue = next % 128;
        if (next % 2 == 0) {
            int trap = 28 / 0;
        }
    }

    /**
     * The context is kept only for the debuggable-flag lookup in AppMultifactor.
     */
    public DebugStateCheck(Context context) {
        this.context = context;
    }

    @Override
    public final void AppMultifactor(getForegroundGravity callback) {
        int zero = 2 % 2;
        int next = flowValue + 5;
        flowCounter = next % 128;
        int parity = next % 2;
        if (!isDebuggable(context)) {
            int branch = flowValue + 69;
            flowCounter = branch % 128;
            if (branch % 2 != 0) {
                hasPositiveFileEntry();
                throw null;
            }
            if (!hasPositiveFileEntry()) {
                callback.values(0);
                return;
            }
        }
        callback.values(1);
    }

    /**
     * Reads the flags from the application context, not the given context, so any Context of the
     * same app gives the same answer.
     */
    private static boolean isDebuggable(Context context) {
        int zero = 2 % 2;
        int next = flowCounter + 81;
        flowValue = next % 128;
        int parity = next % 2;
        // ApplicationInfo.FLAG_DEBUGGABLE
        if ((context.getApplicationContext().getApplicationInfo().flags & 2) != 0) {
            int branch = flowValue + 85;
            flowCounter = branch % 128;
            int branchParity = branch % 2;
            return true;
        }
        int branch = flowCounter + 95;
        flowValue = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return false;
    }

    // Reads a file line by line and reports whether any line carries a positive value.
    private static boolean hasPositiveFileEntry() {
        // Any exception while opening the file, a missing file included, yields false. An Error
        // escapes through the outer catch and rethrow.
        try {
            int zero = 2 % 2;
            boolean found;
            BufferedReader reader;
            Exception error;
            try {
                found = false;
                // resolveOpacity returns its first argument when both are equal, so this is 0 + 17
                // = 17.
                int pathLength = Drawable.resolveOpacity(0, 0) + 17;
                // indexOf on an empty string returns -1, so the offset is 69 + 1 = 70.
                byte offset = (byte) (69 - TextUtils.indexOf("", '0'));
                java.lang.Object[] result = new java.lang.Object[1];
                decrypt(pathLength, "", offset, result);
                java.lang.String path = ((java.lang.String) result[0]).intern();
                FileInputStream stream = new FileInputStream(path);
                InputStreamReader streamReader = new InputStreamReader(stream);
                reader = new BufferedReader(streamReader, 1000);
            } catch (Exception openError) {
                error = openError;
                return false;
            }
            // Reads lines until one parses to a positive value or the file ends. Lines that yield
            // zero, a negative number or no matching prefix are skipped.
            while (true) {
                Throwable failure;
                lineCheck: {
                    java.lang.String line;
                    try {
                        try {
                            line = reader.readLine();
                        } catch (Throwable readError) {
                            failure = readError;
                            break lineCheck;
                        }
                        // Reaching end of file without a positive entry closes the reader and
                        // reports false.
                        if (line == null) {
                            reader.close();
                            return false;
                        }
                    } catch (Exception closeError) {
                        error = closeError;
                        break;
                    }
                    int next = flowCounter + 107;
                    flowValue = next % 128;
                    int parity = next % 2;
                    try {
                        if (parity == 0) {
                            int value = parseEntryValue(line);
                            int trap = 28 / 0;
                            if (value <= 0) {
                                continue;
                            }
                        } else if (parseEntryValue(line) <= 0) {
                            continue;
                        }
                    } catch (Throwable parseError) {
                        failure = parseError;
                        break lineCheck;
                    }
                    int branch = flowValue + 107;
                    flowCounter = branch % 128;
                    int branchParity = branch % 2;
                    try {
                        if (branchParity != 0) {
                            reader.close();
                        } else {
                            reader.close();
                            found = true;
                        }
                        return found;
                    } catch (Exception closeError) {
                        error = closeError;
                        break;
                    }
                }
                // Reached when reading or parsing threw. The reader is closed, any close error is
                // attached as suppressed, and the original is rethrown. If it is an Exception, the
                // catch below ends the loop with false.
                try {
                    try {
                        reader.close();
                    } catch (Throwable closeError) {
                        failure.addSuppressed(closeError);
                    }
                    throw failure;
                } catch (Exception rethrown) {
                    error = rethrown;
                    break;
                }
            }
            return false;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Returns the number that follows the expected prefix of a line, or 0.
    private static int parseEntryValue(java.lang.String line) {
        // The line must be longer than the decoded prefix, and its leading part must equal a
        // decoded key, ignoring case. The number is read from one char past the prefix length,
        // trimmed and parsed by Integer.decode. That means decimal, 0x hex, # hex and leading-zero
        // octal all parse: a remainder of " 0x10 " gives 16.
        int zero = 2 % 2;
        int next = flowValue + 5;
        flowCounter = next % 128;
        int parity = next % 2;
        prefixCheck: {
            NumberFormatException error;
            try {
                int length = line.length();
                // AudioTrack.getMinVolume() returns 0.0, so the sign test gives 0 and prefixSize
                // is 9.
                float minVolume = AudioTrack.getMinVolume();
                int prefixSize = 9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                // indexOf with an empty needle returns the start index 0, so the offset is 48.
                byte offset = (byte) (TextUtils.indexOf("", "", 0, 0) + 48);
                java.lang.Object[] result = new java.lang.Object[1];
                decrypt(prefixSize, "", offset, result);
                if (length <= ((java.lang.String) result[0]).intern().length()) {
                    break prefixCheck;
                }
                // These ViewConfiguration values are small, so shifting them right by 8 or 16
                // gives 0, and the size stays 9.
                int headSize = (ViewConfiguration.getScrollBarSize() >> 8) + 9;
                byte headOffset = (byte) (48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                java.lang.Object[] headResult = new java.lang.Object[1];
                decrypt(headSize, "", headOffset, headResult);
                // The length check above guarantees the line is longer than this substring's end
                // index.
                java.lang.String head = line.substring(0, ((java.lang.String) headResult[0]).intern().length());
                int keySize = (ViewConfiguration.getFadingEdgeLength() >> 16) + 9;
                long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis is never below -1 here in practice, so the comparison
                // yields 1 and the offset becomes 48.
                byte keyOffset = (byte) (49 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                java.lang.Object[] keyResult = new java.lang.Object[1];
                decrypt(keySize, "", keyOffset, keyResult);
                if (!head.equalsIgnoreCase(((java.lang.String) keyResult[0]).intern())) {
                    break prefixCheck;
                }
            } catch (NumberFormatException parseError) {
                error = parseError;
                return 0;
            }
            int branch = flowCounter + 9;
            flowValue = branch % 128;
            int branchParity = branch % 2;
            try {
                int valueStart = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9;
                byte valueOffset = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 48);
                java.lang.Object[] valueResult = new java.lang.Object[1];
                decrypt(valueStart, "", valueOffset, valueResult);
                // Starting one char past the prefix length skips a single separator char after the
                // prefix.
                return Integer.decode(line.substring(((java.lang.String) valueResult[0]).intern().length() + 1).trim()).intValue();
            } catch (NumberFormatException parseError) {
                error = parseError;
            }
            // A value that Integer.decode rejects counts as 0, so the caller skips the line.
            return 0;
        }
        int branch = flowValue + 59;
        flowCounter = branch % 128;
        if (branch % 2 != 0) {
            int trap = 3 % 4;
        }
        // Lines that are too short or carry another prefix return 0.
        return 0;
    }

    // Decodes an obfuscated string of the given length into result[0] using the key table.
    private static void decrypt(int length, java.lang.String encoded, byte offset, java.lang.Object[] result) {
        try {
            int zero = 2 % 2;
            java.lang.Object source;
            // A null input stays null; only a non-null string is turned into a char array.
            if (encoded != null) {
                int next = decodeCounter + 9;
                decodeValue = next % 128;
                if (next % 2 == 0) {
                    source = encoded.toCharArray();
                    int trap = 66 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            CipherState state = new CipherState();
            char[] keyChars = DebugStateCheck.keyChars;
            // Each key char is mapped through a reflected static method that is looked up once and
            // then cached. The mapped chars go into a new local array, so the static table is left
            // as it was.
            if (keyChars != null) {
                int keyLength = keyChars.length;
                char[] decodedKey = new char[keyLength];
                int index = 0;
                while (index < keyLength) {
                    char keyCharacter = keyChars[index];
                    char decodedChar;
                    try {
                        java.lang.Object[] arguments = {(int) keyCharacter};
                        java.lang.Object method = ReflectionCache.methodCache.get(-886602900);
                        if (method == null) {
                            java.lang.Class type = (java.lang.Class) ReflectionCache.loadClass(2388
                                    - TextUtils.lastIndexOf("", '0', 0),
                                    (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31894),
                                    (android.os.Process.myTid() >> 22) + 34);
                            byte nameBase = (byte) 3;
                            byte nameStart = (byte) (nameBase - 3);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeMethodName(nameBase, nameStart, (byte) nameStart, name);
                            method = type.getMethod((java.lang.String) name[0], int.class);
                            ReflectionCache.methodCache.put(-886602900, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        // Reflection wraps the invoked method's exception, so its cause is thrown
                        // instead when present. The outer rethrow passes it on undeclared.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedKey[index] = decodedChar;
                    index++;
                    int next = decodeCounter + 43;
                    decodeValue = next % 128;
                    int parity = next % 2;
                }
                keyChars = decodedKey;
            }
            // keyChar goes through the same cached method, and the result serves as the grid's row
            // width.
            char keyChar = DebugStateCheck.keyChar;
            char gridWidth;
            try {
                java.lang.Object[] arguments = {(int) keyChar};
                java.lang.Object method = ReflectionCache.methodCache.get(-886602900);
                if (method == null) {
                    java.lang.Class type = (java.lang.Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop()
                            >> 8) + 2389, (char) (31894 - ExpandableListView.getPackedPositionType(0L)),
                            34 - Gravity.getAbsoluteGravity(0, 0));
                    byte nameBase = (byte) 3;
                    byte nameStart = (byte) (nameBase - 3);
                    java.lang.Object[] name = new java.lang.Object[1];
                    decodeMethodName(nameBase, nameStart, (byte) nameStart, name);
                    method = type.getMethod((java.lang.String) name[0], int.class);
                    ReflectionCache.methodCache.put(-886602900, method);
                }
                gridWidth = (Character) ((Method) method).invoke(null, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // For an odd length the last char has no partner and is only shifted down by offset.
            // With length 9, for example, pairLength is 8 and output[8] = input[8] - offset.
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - offset);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                state.position = 0;
                // Each step decodes the chars at position and position + 1, then moves on by 2.
                while (state.position < pairLength) {
                    int next = decodeValue + 63;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    state.firstChar = input[state.position];
                    state.secondChar = input[state.position + 1];
                    // A pair of equal chars skips the grid; each char is reduced by offset
                    // instead.
                    if (state.firstChar == state.secondChar) {
                        int branch = decodeValue + 125;
                        decodeCounter = branch % 128;
                        if (branch % 2 != 0) {
                            output[state.position] = (char) (state.firstChar << offset);
                            output[state.position >>> 1] = (char) (state.secondChar * offset);
                        } else {
                            output[state.position] = (char) (state.firstChar - offset);
                            output[state.position + 1] = (char) (state.secondChar - offset);
                        }
                    } else {
                        // This reflected method receives the shared state and the grid width
                        // several times. Its result is compared with state.secondColumn, and the
                        // row and column fields used below are read from state after these calls.
                        int checkResult;
                        try {
                            java.lang.Object[] arguments = new java.lang.Object[13];
                            arguments[12] = state;
                            arguments[11] = (int) gridWidth;
                            arguments[10] = state;
                            arguments[9] = state;
                            arguments[8] = (int) gridWidth;
                            arguments[7] = state;
                            arguments[6] = state;
                            arguments[5] = (int) gridWidth;
                            arguments[4] = state;
                            arguments[3] = state;
                            arguments[2] = (int) gridWidth;
                            arguments[1] = state;
                            arguments[0] = state;
                            java.lang.Object method = ReflectionCache.methodCache.get(-1656982043);
                            if (method == null) {
                                int classKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 1065;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                java.lang.Class type = (java.lang.Class) ReflectionCache.loadClass(classKey,
                                        (char) (1869
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                        33 - ExpandableListView.getPackedPositionChild(0L));
                                byte nameBase = (byte) 0;
                                byte nameStart = (byte) nameBase;
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeMethodName(nameBase, nameStart, (byte) nameStart, name);
                                method = type.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class,
                                        java.lang.Object.class, int.class, java.lang.Object.class);
                                ReflectionCache.methodCache.put(-1656982043, method);
                            }
                            checkResult = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // On a match, the first index comes from another reflected method and the
                        // second from secondRow * width + secondColumn.
                        if (checkResult == state.secondColumn) {
                            int firstIndex;
                            try {
                                java.lang.Object[] arguments = new java.lang.Object[11];
                                arguments[10] = state;
                                arguments[9] = (int) gridWidth;
                                arguments[8] = state;
                                arguments[7] = (int) gridWidth;
                                arguments[6] = (int) gridWidth;
                                arguments[5] = state;
                                arguments[4] = state;
                                arguments[3] = (int) gridWidth;
                                arguments[2] = (int) gridWidth;
                                arguments[1] = state;
                                arguments[0] = state;
                                java.lang.Object method = ReflectionCache.methodCache.get(2003731213);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    java.lang.Class type = (java.lang.Class) ReflectionCache.loadClass(2390
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (char) (31893 - MotionEvent.axisFromString("")),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 34);
                                    byte nameBase = (byte) stringBytes.length;
                                    byte nameStart = (byte) (nameBase - 4);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeMethodName(nameBase, nameStart, (byte) nameStart, name);
                                    method = type.getMethod((java.lang.String) name[0], java.lang.Object.class,
                                            java.lang.Object.class, int.class, int.class, java.lang.Object.class,
                                            java.lang.Object.class, int.class, int.class, java.lang.Object.class,
                                            int.class, java.lang.Object.class);
                                    ReflectionCache.methodCache.put(2003731213, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                            output[state.position] = keyChars[firstIndex];
                            output[state.position + 1] = keyChars[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // In the same row, each column moves one step left and wraps. With
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                            // 2; adding width - 1 keeps the sum non-negative.
                            state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                            state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                            int firstIndex = state.firstRow * gridWidth + state.firstColumn;
                            int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                            output[state.position] = keyChars[firstIndex];
                            output[state.position + 1] = keyChars[secondIndex];
                        } else {
                            // In different rows, each char keeps its own row and takes the other's
                            // column. With rows 1 and 3, columns 2 and 4 and width 5, the indexes
                            // are 1 * 5 + 4 = 9 and 3 * 5 + 2 = 17.
                            int firstIndex = state.firstRow * gridWidth + state.secondColumn;
                            int secondIndex = state.secondRow * gridWidth + state.firstColumn;
                            output[state.position] = keyChars[firstIndex];
                            output[state.position + 1] = keyChars[secondIndex];
                        }
                    }
                    state.position += 2;
                }
            }
            // The XOR is the last step and covers every output char, the odd tail included.
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            result[0] = new java.lang.String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the string byte table.
    private static void decodeMethodName(byte base, int start, short count, java.lang.Object[] result) {
        // Output has count * 4 + 1 bytes. The first byte is 111 - base, and each later byte is a
        // running sum that adds bytes[index], with index starting at 4 - 2 * start. For example,
        // count 2 gives 9 bytes.
        int last = count * 4;
        byte[] bytes = stringBytes;
        int index = 4 - start * 2;
        int current = 111 - base;
        byte[] output = new byte[last + 1];
        int position;
        // With no table, the first byte also adds last, and reading starts one index later.
        if (bytes == null) {
            position = 0;
            current = last + current;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            output[position] = (byte) current;
            if (position == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes a char of
                // the same value.
                result[0] = new java.lang.String(output, 0);
                return;
            }
            position++;
            current += bytes[index];
            index++;
        }
    }

    /**
     * Sets the char that yields decrypt's grid width and an empty key table.
     */
    static void initKeys() {
        keyChar = '\uf2cf';
        keyChars = new char[]{};
    }

    /**
     * Fills the byte table used by decodeMethodName and sets stringSeed to 150.
     */
    static void initStringData() {
        stringBytes = new byte[]{};
        stringSeed = 150;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged. The RuntimeException
        // return type lets callers write throw rethrow(e) as the last statement.
        throw (T) thrown;
    }
}
