/*
 * Stores byte arrays in SQLite table h under a unique string key. put inserts or replaces a row,
 * get reads the blob for a key, and remove deletes it. Keys are encoded through FensatiaDatabase
 * on every path. The constructor creates the table if it is absent, so an instance can be used
 * straight after construction.
 */
package com.fensatia.sdk.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class CallToActionStore implements getBaseline {
    private final SQLiteDatabase database;
    private static int shadow;
    private static int counter = 1;

    public CallToActionStore(final SQLiteDatabase database) {
        this.database = database;
        // Column a is the row id, b the unique key and c the blob; the UNIQUE constraint on b is
        // what makes a second put for a key replace the row instead of adding one.
        database.execSQL("CREATE TABLE IF NOT EXISTS h(a INTEGER PRIMARY KEY, b TEXT UNIQUE NOT NULL, c BLOB)");
    }

    @Override
    public final void put(final byte[] array, final java.lang.String s) {
        final ContentValues set = new ContentValues();
        // The key is stored with putEncodedString, while get and remove query with
        // FensatiaDatabase.encode(s), so both encodings have to agree for rows to be found.
        FensatiaDatabase.putEncodedString(set, "b", s);
        FensatiaDatabase.putBytes(set, "c", array);
        // 5 = SQLiteDatabase.CONFLICT_REPLACE
        this.database.insertWithOnConflict("h", null, set, SQLiteDatabase.CONFLICT_REPLACE);
        CallToActionStore.counter = (CallToActionStore.shadow + 27) % 128;
    }

    @Override
    public final byte[] get(final java.lang.String s) {
        final Cursor rawQuery = this.database.rawQuery("SELECT * FROM h WHERE b = ?", new java.lang.String[] { FensatiaDatabase.encode(s) });
        // Stays null when no row has the key, so a missing key returns null instead of throwing.
        byte[] found = null;
        try {
            if (rawQuery.moveToFirst()) {
                final int check = CallToActionStore.shadow + 21;
                CallToActionStore.counter = check % 128;
                if (check % 2 != 0) {
                    FensatiaDatabase.getBytes(rawQuery, "c");
                    ((CallToActionStore) null).superHashCode();
                    throw null;
                }
                found = FensatiaDatabase.getBytes(rawQuery, "c");
            }
        }
        finally {
            // Closing in finally releases the cursor even if reading the blob throws.
            rawQuery.close();
        }
        CallToActionStore.shadow = (CallToActionStore.counter + 79) % 128;
        final int check = CallToActionStore.counter + 65;
        CallToActionStore.shadow = check % 128;
        if (check % 2 != 0) {
            ((CallToActionStore) null).superHashCode();
            throw null;
        }
        return found;
    }

    @Override
    public final void remove(final java.lang.String s) {
        CallToActionStore.counter = (CallToActionStore.shadow + 7) % 128;
        // Deleting a key that is not stored matches no rows and raises no error.
        this.database.delete("h", "b = ? ", new java.lang.String[] { FensatiaDatabase.encode(s) });
        final int check = CallToActionStore.counter + 33;
        CallToActionStore.shadow = check % 128;
        if (check % 2 != 0) {
            int trap = 56 / 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
