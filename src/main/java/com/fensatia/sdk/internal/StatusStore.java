package com.fensatia.sdk.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StatusStore implements getViewTreeObserver, MigrationStep {
    private final SQLiteDatabase database;

    public StatusStore(SQLiteDatabase database) {
        this.database = database;
        // Column b is UNIQUE, which lets put replace an existing row for the same key.
        database.execSQL("CREATE TABLE IF NOT EXISTS e(a INTEGER PRIMARY KEY, b TEXT UNIQUE NOT NULL, c TEXT NOT NULL)");
    }

    @Override
    public java.lang.String get(java.lang.String query) {
        // The key is encoded before matching, so only rows written through FensatiaDatabase.putEncodedString with
        // the same encoding are found.
        Cursor cursor = database.rawQuery("SELECT * FROM e WHERE b = ?", new java.lang.String[] { FensatiaDatabase.encode(query) });
        try {
            if (!cursor.moveToFirst())
                return null;
            return FensatiaDatabase.getString(cursor, "c");
        } finally {
            cursor.close();
        }
    }

    @Override
    public void put(java.lang.String key, java.lang.String value) {
        ContentValues values = new ContentValues();
        FensatiaDatabase.putEncodedString(values, "b", key);
        FensatiaDatabase.putString(values, "c", value);
        // 5 is SQLiteDatabase.CONFLICT_REPLACE, so putting an existing key overwrites its row.
        database.insertWithOnConflict("e", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void remove(java.lang.String key) {
        database.delete("e", "b = ?", new java.lang.String[] { FensatiaDatabase.encode(key) });
    }

    // Reads the values under the first transform and writes them back under the second one.
    @Override
    public void migrate(getVersion appSecretBox,
                               getVersion appBox,
                               List<java.lang.String> scopes) {
        // The cipher is held by FensatiaDatabase, not this store. Every value is read and decoded under
        // the old transform before the switch, because a get after the switch would decode with
        // the new one.
        FensatiaDatabase.setCipher(appSecretBox);

        java.util.Map<java.lang.String, java.lang.String> persistedData = new HashMap<>();
        for (java.lang.String scope : scopes) {
            // Scopes without a row are skipped, so they stay absent after migration.
            if (get(scope) != null) {
                persistedData.put(scope, get(scope));
            }
        }

        FensatiaDatabase.setCipher(appBox);

        for (Map.Entry<java.lang.String, java.lang.String> element : persistedData.entrySet()) {
            put(element.getKey(), element.getValue());
        }
    }
}
