/*
 * Keeps string values in SQLite table d, any number of named entries per key, and answers three
 * queries by key: all names, names whose value cannot be read, and the readable values. Writes
 * replace the row for a key and name, and deletes go by key and name or by key alone. migrate
 * moves the entries of chosen keys from one version set through FensatiaDatabase.setCipher to
 * another: it reads and deletes them under the first version, then rewrites them under the second.
 * All methods share the one SQLiteDatabase passed to the constructor.
 */
package com.fensatia.sdk.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All data lives in table d: b holds the key, c the name, d the value blob, and a is the row id.
 * Keys are passed through FensatiaDatabase.encode before every lookup.
 */
public final class AuthRecordStore implements getMinimumHeight, MigrationStep {
    private static int seqA = 1;
    private static int seqB;
    /**
     * Given by the caller and never closed here, so the caller owns its lifetime.
     */
    private final SQLiteDatabase database;

    public AuthRecordStore(SQLiteDatabase database) {
        this.database = database;
        // IF NOT EXISTS lets several stores be built on the same database without losing rows
        // already stored.
        database.execSQL("CREATE TABLE IF NOT EXISTS d(a INTEGER PRIMARY KEY, b TEXT NOT NULL, c TEXT NOT NULL, d BLOB NOT NULL)");
    }

    /**
     * Returns the names stored under the key, or an empty set when it has none. Values are not
     * read, so a name is listed even when its value is unreadable.
     */
    @Override
    public final Set<java.lang.String> valueOf(java.lang.String key) {
        int i = 2 % 2;
        Cursor rawQuery = this.database.rawQuery("SELECT * FROM d WHERE b = ?", new java.lang.String[]{FensatiaDatabase.encode(key)});
        HashSet hashSet = new HashSet();
        try {
            while (rawQuery.moveToNext()) {
                int i2 = seqA + 115;
                seqB = i2 % 128;
                int i3 = i2 % 2;
                hashSet.add(FensatiaDatabase.getText(rawQuery, "c"));
            }
        } catch (Throwable th) {
            // The cursor is closed on the failing path as well as at the end, and the exception is
            // rethrown unchanged.
            rawQuery.close();
            throw th;
        }
        rawQuery.close();
        int i4 = seqA + 27;
        seqB = i4 % 128;
        int i5 = i4 % 2;
        return hashSet;
    }

    /** Names under the key whose stored value cannot be read. */
    @Override
    public final Set<java.lang.String> values(java.lang.String key) {
        int i = 2 % 2;
        HashSet hashSet = new HashSet();
        Cursor rawQuery = this.database.rawQuery("SELECT * FROM d WHERE b = ?", new java.lang.String[]{FensatiaDatabase.encode(key)});
        int i2 = seqA + 5;
        seqB = i2 % 128;
        int i3 = i2 % 2;
        try {
            while (rawQuery.moveToNext()) {
                java.lang.String name = FensatiaDatabase.getText(rawQuery, "c");
                try {
                    // The value is read only as a test and then discarded; a setScaleX failure is
                    // what puts the name in the result.
                    FensatiaDatabase.getString(rawQuery, "d");
                } catch (setScaleX unused) {
                    hashSet.add(name);
                }
            }
        } catch (Throwable th) {
            // Any other failure ends the query, and a failure while closing is attached to it as
            // suppressed.
            if (rawQuery != null) {
                try {
                    rawQuery.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (rawQuery != null) {
            int i4 = seqA + 77;
            seqB = i4 % 128;
            if (i4 % 2 != 0) {
                rawQuery.close();
                throw null;
            }
            rawQuery.close();
        }
        return hashSet;
    }

    /**
     * Returns the values under the key that can be read. A value whose read throws setScaleX is
     * logged at ERROR level and skipped, so the set can be smaller than the row count. Equal
     * values under different names appear once.
     */
    @Override
    public final Set<java.lang.String> AppMultifactor(java.lang.String key) {
        int i = 2 % 2;
        Cursor rawQuery = this.database.rawQuery("SELECT * FROM d WHERE b = ?", new java.lang.String[]{FensatiaDatabase.encode(key)});
        HashSet hashSet = new HashSet();
        try {
            while (rawQuery.moveToNext()) {
                int i2 = seqA + 115;
                seqB = i2 % 128;
                int i3 = i2 % 2;
                try {
                    if (i3 != 0) {
                        hashSet.add(FensatiaDatabase.getString(rawQuery, "d"));
                        throw null;
                    }
                    hashSet.add(FensatiaDatabase.getString(rawQuery, "d"));
                } catch (setScaleX e) {
                    LoggerHolder.log(Log.ERROR, e.getMessage());
                }
            }
        } catch (Throwable th) {
            rawQuery.close();
            throw th;
        }
        rawQuery.close();
        int i4 = seqA + 41;
        seqB = i4 % 128;
        int i5 = i4 % 2;
        return hashSet;
    }

    /**
     * Stores value under key and name. Key and name go through putEncodedString to match the
     * encode calls in every query, while the value goes through putString.
     */
    @Override
    public final void getAuthId(java.lang.String key, java.lang.String name, java.lang.String value) {
        int i = 2 % 2;
        ContentValues contentValues = new ContentValues();
        FensatiaDatabase.putEncodedString(contentValues, "b", key);
        FensatiaDatabase.putEncodedString(contentValues, "c", name);
        FensatiaDatabase.putString(contentValues, "d", value);
        // Column a is never set and no unique constraint covers (b, c), so REPLACE finds no
        // conflict. Earlier rows for the same key and name are removed before the insert.
        this.database.delete("d", "c = ? AND b = ?", new java.lang.String[]{FensatiaDatabase.encode(name), FensatiaDatabase.encode(key)});
        this.database.insertWithOnConflict("d", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        int i2 = seqA + 123;
        seqB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Removes the row for one key and name, and does nothing when there is none. readEntries calls
     * it after reading each row.
     */
    @Override
    public final void getAuthId(java.lang.String key, java.lang.String name) {
        int i = 2 % 2;
        int i2 = seqA + 71;
        seqB = i2 % 128;
        int i3 = i2 % 2;
        this.database.delete("d", "c = ? AND b = ?", new java.lang.String[]{FensatiaDatabase.encode(name), FensatiaDatabase.encode(key)});
        int i4 = seqA + 87;
        seqB = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 27 / 0;
        }
    }

    /**
     * Removes every row under the key, whatever its name.
     */
    @Override
    public final void getAuthId(java.lang.String key) {
        int i = 2 % 2;
        int i2 = seqB + 113;
        seqA = i2 % 128;
        if (i2 % 2 == 0) {
            java.lang.String[] args = new java.lang.String[1];
            args[1] = FensatiaDatabase.encode(key);
            this.database.delete("d", "b = ?", args);
        } else {
            this.database.delete("d", "b = ?", new java.lang.String[]{FensatiaDatabase.encode(key)});
        }
    }

    /** Reads the entries of the given keys, switches version and writes them back. */
    @Override
    public final void migrate(getVersion firstVersion, getVersion secondVersion, List<java.lang.String> keys) {
        int i = 2 % 2;
        // All keys are read under firstVersion before the single switch to secondVersion, so no
        // value is written while the first version is set.
        FensatiaDatabase.setCipher(firstVersion);
        HashMap hashMap = new HashMap();
        for (java.lang.String next : keys) {
            // readEntries deletes the rows as it reads them, so between the two loops the entries
            // exist only in this map.
            hashMap.put(next, readEntries(next));
        }
        FensatiaDatabase.setCipher(secondVersion);
        Iterator it = hashMap.entrySet().iterator();
        int i2 = seqA + 47;
        seqB = i2 % 128;
        int i3 = i2 % 2;
        while (it.hasNext()) {
            int i4 = seqA + 59;
            seqB = i4 % 128;
            if (i4 % 2 != 0) {
                ((List) ((Map.Entry) it.next()).getValue()).iterator();
                super.hashCode();
                throw null;
            }
            Map.Entry entry = (Map.Entry) it.next();
            // Each entry goes back through the three-argument getAuthId under its original key. A
            // key that had no rows has an empty list and writes nothing.
            for (getLogger.getAuthId entryValue : (List<getLogger.getAuthId>) entry.getValue()) {
                getAuthId((java.lang.String) entry.getKey(), entryValue.getAuthId, entryValue.getChallenge);
            }
        }
        int i5 = seqB + 101;
        seqA = i5 % 128;
        if (i5 % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    /** Reads all entries of the key, deleting each one after it is read. */
    private List<getLogger.getAuthId> readEntries(java.lang.String key) {
        int i = 2 % 2;
        Cursor rawQuery = this.database.rawQuery("SELECT * FROM d WHERE b = ?", new java.lang.String[]{FensatiaDatabase.encode(key)});
        ArrayList arrayList = new ArrayList();
        int i2 = seqA + 115;
        seqB = i2 % 128;
        while (true) {
            int i3 = i2 % 2;
            try {
                if (!rawQuery.moveToNext()) {
                    break;
                }
                java.lang.String name = FensatiaDatabase.getText(rawQuery, "c");
                arrayList.add(new getLogger.getAuthId(name, FensatiaDatabase.getString(rawQuery, "d")));
                // Deleting right after the read means a second call for the same key returns an
                // empty list.
                getAuthId(key, name);
            } catch (Throwable th) {
                // A failure, such as one from getString, closes the cursor and propagates; rows
                // read earlier in this call stay deleted.
                rawQuery.close();
                throw th;
            }
            i2 = seqB + 109;
            seqA = i2 % 128;
        }
        rawQuery.close();
        return arrayList;
    }
}
