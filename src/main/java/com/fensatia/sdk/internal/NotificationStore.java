/*
 * A key/value store over SQLite table g that saves, loads and deletes setNextFocusRightId values
 * by string key. The constructor creates the table if it is absent, so an instance is usable as
 * soon as it is built. Keys go through FensatiaDatabase encoding both on write and on lookup, so
 * the same key string always reaches the same row.
 */
package com.fensatia.sdk.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class NotificationStore implements getNextFocusDownId {
    private final SQLiteDatabase database;

    public NotificationStore(SQLiteDatabase database) {
        this.database = database;
        // Because column b is UNIQUE, the CONFLICT_REPLACE insert overwrites the earlier value for
        // a key instead of adding a second row.
        database.execSQL("CREATE TABLE IF NOT EXISTS g(a INTEGER PRIMARY KEY, b TEXT UNIQUE NOT NULL, c BLOB)");
    }

    @Override // com.fensatia.sdk.internal.getNextFocusDownId
    public final void getAuthId(java.lang.String key, setNextFocusRightId value) {
        ContentValues contentValues = new ContentValues();
        FensatiaDatabase.putEncodedString(contentValues, "b", key);
        FensatiaDatabase.putString(contentValues, "c", value.valueOf());
        this.database.insertWithOnConflict("g", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override // com.fensatia.sdk.internal.getNextFocusDownId
    public final setNextFocusRightId getChallenge(java.lang.String key) {
        Cursor rawQuery = this.database.rawQuery("SELECT * FROM g WHERE b = ?", new java.lang.String[]{FensatiaDatabase.encode(key)});
        try {
            // A key with no stored row yields null.
            if (!rawQuery.moveToFirst()) {
                return null;
            }
            return new setNextFocusRightId(FensatiaDatabase.getString(rawQuery, "c"));
        } finally {
            rawQuery.close();
        }
    }

    @Override // com.fensatia.sdk.internal.getNextFocusDownId
    public final void values(java.lang.String key) {
        // Deleting a key that is absent removes no rows and does not throw.
        this.database.delete("g", "b = ?", new java.lang.String[]{FensatiaDatabase.encode(key)});
    }
}
