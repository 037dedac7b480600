/*
 * Stores one OTP state per service id in table k. Every value is written and read through
 * FensatiaDatabase helpers, whose setCipher switches a transform they share. values(id, state)
 * replaces the row for an id. migrate reads every listed state under one cipher before writing any
 * of them under the other.
 */
package com.fensatia.sdk.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The services' OTP states (addListener), one row per service id (table k), as getTag hands them
 * out: values(id) reads one, values(id, state) writes it, AppMultifactor(id) deletes it and
 * valueOf(id) is the OTP generator over it.
 */
public final class ServiceRecordStore implements getTag, MigrationStep {
    private final SQLiteDatabase database;

    public ServiceRecordStore(SQLiteDatabase database) {
        this.database = database;
        // b is UNIQUE, so each encoded service id has at most one row; a is the row id.
        database.execSQL("CREATE TABLE IF NOT EXISTS k(a INTEGER PRIMARY KEY, b TEXT UNIQUE NOT NULL, c BLOB NOT NULL, d BLOB NOT NULL, e INTEGER NOT NULL, f INTEGER NOT NULL, g INTEGER NOT NULL, h INTEGER NOT NULL, i INTEGER NOT NULL)");
    }

    @Override
    public void AppMultifactor(java.lang.String key) {
        // The id is encoded as column b was stored, or nothing matches. Deleting an id with no row
        // does nothing.
        database.delete("k", "b = ?", new java.lang.String[] { FensatiaDatabase.encode(key) });
    }

    /** The OTP generator over the stored state, or null when none is stored. */
    @Override
    public getWindowId valueOf(java.lang.String key) {
        final addListener state = values(key);
        // Builds the generator by wrapping the state in getScrollBarStyle and then getWindowId.
        return state == null ? null : new getWindowId(new getScrollBarStyle(state));
    }

    @Override
    public addListener values(java.lang.String key) {
        // The query argument goes through FensatiaDatabase.encode so that it matches the text
        // putEncodedString stored in b.
        Cursor cursor = database.rawQuery("SELECT * FROM k WHERE b = ?", new java.lang.String[] { FensatiaDatabase.encode(key) });
        try {
            // No row gives null. The finally block closes the cursor on both paths and when a
            // getter throws.
            if (!cursor.moveToFirst())
                return null;
            addListener state = new addListener();
            state.seed = FensatiaDatabase.getBytes(cursor, "c");
            state.secret = FensatiaDatabase.getBytes(cursor, "d");
            state.flag = FensatiaDatabase.getBoolean(cursor, "e");
            state.algorithm = FensatiaDatabase.getByte(cursor, "f");
            state.options = FensatiaDatabase.getInt(cursor, "g");
            state.mode = FensatiaDatabase.getInt(cursor, "h");
            state.period = FensatiaDatabase.getInt(cursor, "i");
            return state;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void values(java.lang.String key, addListener state) {
        ContentValues values = new ContentValues();
        FensatiaDatabase.putEncodedString(values, "b", key);
        FensatiaDatabase.putBytes(values, "c", state.seed);
        FensatiaDatabase.putBytes(values, "d", state.secret);
        FensatiaDatabase.putBoolean(values, "e", state.flag);
        FensatiaDatabase.putByte(values, "f", state.algorithm);
        FensatiaDatabase.putInt(values, "g", state.options);
        FensatiaDatabase.putInt(values, "h", state.mode);
        FensatiaDatabase.putInt(values, "i", state.period);
        // On a matching b, REPLACE deletes the old row and inserts a new one, so column a gets a
        // new row id.
        database.insertWithOnConflict("k", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // Reads the states under the first transform and writes them back under the second one.
    @Override
    public void migrate(getVersion legacyKey, getVersion databaseKey, List<java.lang.String> serviceIds) {
        // Every read must finish under the legacy transform before setCipher switches to the new
        // one, so states are held in the map meanwhile. Ids without a row are skipped, and
        // duplicate ids collapse to one entry.
        FensatiaDatabase.setCipher(legacyKey);
        Map<java.lang.String, addListener> states = new HashMap<>();
        for (java.lang.String serviceId : serviceIds) {
            addListener state = values(serviceId);
            if (state != null) {
                states.put(serviceId, state);
            }
        }
        // The cipher is left set to databaseKey after migrate returns.
        FensatiaDatabase.setCipher(databaseKey);
        for (Map.Entry<java.lang.String, addListener> state : states.entrySet()) {
            values(state.getKey(), state.getValue());
        }
    }
}
