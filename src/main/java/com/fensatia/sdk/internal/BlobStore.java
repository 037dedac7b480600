package com.fensatia.sdk.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stores blobs in table h, with the key in b and the value in c. The UNIQUE constraint on b allows
 * only one row per key.
 */
public final class BlobStore implements KeyValueStore {
    private final SQLiteDatabase database;
    private static int shadow;
    private static int counter = 1;

    public BlobStore(final SQLiteDatabase database) {
        this.database = database;
        // IF NOT EXISTS lets the constructor run against a database that already has the table.
        database.execSQL("CREATE TABLE IF NOT EXISTS h(a INTEGER PRIMARY KEY, b TEXT UNIQUE NOT NULL, c BLOB)");
    }

    @Override
    public final void put(final byte[] array, final java.lang.String s) {
        // A put with a key already present replaces that row, so each key holds the latest array.
        final ContentValues set = new ContentValues();
        // get and remove match on encodeKey(s), so the value stored here for s must equal that
        // encoding.
        DatabaseValues.putString(set, "b", s);
        DatabaseValues.putBytes(set, "c", array);
        // 5 = SQLiteDatabase.CONFLICT_REPLACE
        this.database.insertWithOnConflict("h", null, set, 5);
        BlobStore.counter = (BlobStore.shadow + 27) % 128;
    }

    @Override
    public final byte[] get(final java.lang.String s) {
        // Gives null when no row matches. At most one row can match, because b is unique.
        final Cursor rawQuery = this.database.rawQuery("SELECT * FROM h WHERE b = ?", new java.lang.String[] { DatabaseValues.encodeKey(s) });
        byte[] found = null;
        try {
            if (rawQuery.moveToFirst()) {
                final int check = BlobStore.shadow + 21;
                BlobStore.counter = check % 128;
                if (check % 2 != 0) {
                    DatabaseValues.getBytes(rawQuery, "c");
                    ((BlobStore) null).superHashCode();
                    throw null;
                }
                found = DatabaseValues.getBytes(rawQuery, "c");
            }
        }
        finally {
            // Closing in finally releases the cursor even when reading the column throws.
            rawQuery.close();
        }
        BlobStore.shadow = (BlobStore.counter + 79) % 128;
        final int check = BlobStore.counter + 65;
        BlobStore.shadow = check % 128;
        if (check % 2 != 0) {
            ((BlobStore) null).superHashCode();
            throw null;
        }
        return found;
    }

    @Override
    public final void remove(final java.lang.String s) {
        BlobStore.counter = (BlobStore.shadow + 7) % 128;
        // A key that is not present deletes zero rows and does not throw.
        this.database.delete("h", "b = ? ", new java.lang.String[] { DatabaseValues.encodeKey(s) });
        final int check = BlobStore.counter + 33;
        BlobStore.shadow = check % 128;
        if (check % 2 != 0) {
            int trap = 56 / 0;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
