/*
 * Stores and reads record columns in an SQLite database named libFensatia, turning each typed
 * value into bytes and back. The put methods serialize a value (big-endian for int and long, one
 * byte for boolean and byte, default-charset bytes for strings), pass the bytes through the shared
 * cipher's getAuthId, and put the result into ContentValues. The get methods read the blob from a
 * Cursor, pass it through getChallenge and rebuild the value. Encoded strings skip the cipher and
 * are stored as Base64 text. Whichever cipher setCipher last installed is applied to every later
 * read and write.
 */
package com.fensatia.sdk.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.String;

public final class FensatiaDatabase {
    // Counters updated on every call.
    private static int counterA = 1;
    private static int counterB;

    /**
     * Shared by every put and get; setCipher replaces it for all callers at once.
     */
    private static getVersion cipher = new BiometricEnrolmentStatus(new byte[] {});

    static {
        counterB = (counterA + 75) % 128;
    }

    // all record data are individually transcoded in this file via
    // [put|get][Byte|Int|Long|Boolean|Bytes|String|EncodedString]
    public static SQLiteDatabase open(Context context) {
        counterA = (counterB + 51) % 128;
        // Mode 0 keeps the file private to the app, and the null factory selects the default
        // cursors.
        SQLiteDatabase database = context.openOrCreateDatabase("libFensatia", 0, null);
        if (database != null) {
            int i = counterA + 101;
            counterB = i % 128;
            // Compacts the database file on each successful open; it only runs when a handle was
            // returned.
            database.execSQL("VACUUM");
        }
        return database;
    }

    public static void setCipher(getVersion newCipher) {
        int a = counterA;
        counterB = (a + 109) % 128;
        cipher = newCipher;
        counterB = (a + 9) % 128;
    }

    public static getVersion getCipher() {
        int i = counterB + 17;
        counterA = i % 128;
        return cipher;
    }

    public static boolean hasColumn(SQLiteDatabase database, String table, String column) {
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                counterA = (counterB + 9) % 128;
                // Each table_info row describes one column, and its name field is compared
                // case-sensitively.
                if (column.equals(cursor.getString(cursor.getColumnIndex("name")))) {
                    counterB = (counterA + 103) % 128;
                    return true;
                }
            }
            counterB = (counterA + 89) % 128;
            return false;
        } finally {
            // Runs on both the true and false returns, so the cursor is closed either way.
            cursor.close();
        }
    }

    /**
     * Synchronized on the class, so calls into the shared cipher from putBytes never overlap with
     * each other or with decrypt.
     */
    private static synchronized byte[] encrypt(byte[] data) {
        byte[] authId;
        counterA = (counterB + 33) % 128;
        try {
            authId = cipher.getAuthId(data);
        } catch (Exception e) {
            // Any failure inside the cipher is rethrown with its message, so callers see one
            // exception type for all write errors.
            throw new setScaleX("Translator encoding error: " + e.toString());
        }
        int i = counterA + 49;
        counterB = i % 128;
        return authId;
    }

    public static String encode(String value) {
        int i = counterB + 73;
        counterA = i % 128;
        // Lookup keys must encode exactly as putEncodedString stores them.
        return android.util.Base64.encodeToString(value.getBytes(), 0);
    }

    /**
     * Holds the same class lock as encrypt, so a setCipher call cannot change the cipher between
     * its read and its use here.
     */
    private static synchronized byte[] decrypt(byte[] data) {
        byte[] challenge;
        int i = counterB + 63;
        counterA = i % 128;
        try {
            challenge = cipher.getChallenge(data);
        } catch (Exception e) {
            throw new setScaleX("Translator decoding error: " + e.toString());
        }
        counterA = (counterB + 121) % 128;
        return challenge;
    }

    public static byte[] getBytes(Cursor cursor, String column) {
        counterA = (counterB + 29) % 128;
        // Every typed getter except getText goes through this call, so each one receives the
        // cipher's output bytes.
        byte[] decrypt = decrypt(cursor.getBlob(cursor.getColumnIndex(column)));
        counterA = (counterB + 69) % 128;
        return decrypt;
    }

    public static String getString(Cursor cursor, String column) {
        String value = new String(getBytes(cursor, column));
        counterB = (counterA + 53) % 128;
        return value;
    }

    public static boolean getBoolean(Cursor cursor, String column) {
        counterA = (counterB + 103) % 128;
        byte[] bytes = getBytes(cursor, column);
        // Any non-zero first byte reads as true; an empty result throws an index error.
        boolean value = bytes[0] != 0;
        if (!value) {
            counterB = (counterA + 73) % 128;
        }
        return value;
    }

    public static long getLong(Cursor cursor, String column) {
        counterB = (counterA + 43) % 128;
        byte[] bytes = getBytes(cursor, column);
        // Only the first byte keeps its sign, which carries the sign of the long; the other seven
        // are masked to 0 to 255, and at least eight bytes are required.
        long value = (((long) bytes[0]) << 56) + ((((long) bytes[1]) & 255) << 48) + ((((long) bytes[2]) & 255) << 40) + ((((long) bytes[3]) & 255) << 32) + ((((long) bytes[4]) & 255) << 24) + ((((long) bytes[5]) & 255) << 16) + ((((long) bytes[6]) & 255) << 8) + (((long) bytes[7]) & 255);
        counterB = (counterA + 95) % 128;
        return value;
    }

    public static int getInt(Cursor cursor, String column) {
        counterA = (counterB + 125) % 128;
        byte[] bytes = getBytes(cursor, column);
        // Example: the stored bytes {0,0,1,2} give 1*256+2 = 258, and {-1,-1,-1,-1} give
        // -16777216+16711680+65280+255 = -1.
        int value = (bytes[0] << 24) + ((bytes[1] & 255) << 16) + ((bytes[2] & 255) << 8) + (bytes[3] & 255);
        counterA = (counterB + 41) % 128;
        return value;
    }

    public static byte getByte(Cursor cursor, String column) {
        int i = counterB + 65;
        counterA = i % 128;
        byte[] bytes = getBytes(cursor, column);
        byte b = bytes[0];
        int j = counterB + 43;
        counterA = j % 128;
        return b;
    }

    public static String getText(Cursor cursor, String column) {
        // Reverses putEncodedString: the text column is Base64-decoded and the cipher is never
        // used.
        String text = new String(android.util.Base64.decode(cursor.getString(cursor.getColumnIndex(column)), 0));
        int i = counterA + 35;
        counterB = i % 128;
        return text;
    }

    public static void putBytes(ContentValues contentValues, String column, byte[] data) {
        int i = counterA + 11;
        counterB = i % 128;
        byte[] encrypted = encrypt(data);
        contentValues.put(column, encrypted);
    }

    public static void putBoolean(ContentValues contentValues, String column, boolean value) {
        int i;
        if (value) {
            counterA = (counterB + 65) % 128;
            i = 1;
        } else {
            counterB = (counterA + 49) % 128;
            i = 0;
        }
        putBytes(contentValues, column, new byte[]{(byte) i});
    }

    public static void putString(ContentValues contentValues, String column, String value) {
        counterB = (counterA + 17) % 128;
        putBytes(contentValues, column, value.getBytes());
        counterA = (counterB + 99) % 128;
    }

    public static void putLong(ContentValues contentValues, String column, long value) {
        counterB = (counterA + 125) % 128;
        // Writes the eight bytes most significant first, which is the order getLong reads back.
        putBytes(contentValues, column, new byte[]{(byte) ((int) (value >>> 56)), (byte) ((int) (value >>> 48)), (byte) ((int) (value >>> 40)), (byte) ((int) (value >>> 32)), (byte) ((int) (value >>> 24)), (byte) ((int) (value >>> 16)), (byte) ((int) (value >>> 8)), (byte) ((int) value)});
        counterB = (counterA + 25) % 128;
    }

    public static void putInt(ContentValues contentValues, String column, int value) {
        counterB = (counterA + 83) % 128;
        // Example: 258 becomes {0,0,1,2}, and getInt rebuilds 258 from them.
        putBytes(contentValues, column, new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
        counterA = (counterB + 63) % 128;
    }

    public static void putByte(ContentValues contentValues, String column, byte b) {
        counterB = (counterA + 113) % 128;
        putBytes(contentValues, column, new byte[]{b});
        counterA = (counterB + 113) % 128;
    }

    public static void putEncodedString(ContentValues contentValues, String column, String value) {
        counterB = (counterA + 81) % 128;
        // Flag 0 gives standard Base64 with line breaks, matching encode byte for byte so that
        // equality lookups on this column find the row.
        contentValues.put(column, android.util.Base64.encodeToString(value.getBytes(), 0));
        int i = counterB + 125;
        counterA = i % 128;
    }
}
