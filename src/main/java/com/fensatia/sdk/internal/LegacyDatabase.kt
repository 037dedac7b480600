/*
 * Stores a status per key triple in a local SQLite table, with both string keys Base64-encoded so
 * every lookup, update and delete matches what insert wrote. Construction vacuums and creates the
 * table before any other call. Reads go through AppMultifactor, and the update and delete methods
 * first look the row up and do nothing when it is absent.
 */
package com.fensatia.sdk.internal

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.fensatia.sdk.smartmessage.SmartMessageStatus

internal class LegacyDatabase(private val database: SQLiteDatabase) : setStateDescription {

    init {
        vacuum()
        createTable()
    }

    private fun vacuum() = database.execSQL("""
            VACUUM
        """)


    private fun createTable() {
        // UNIQUE(d, e) ON CONFLICT REPLACE means a second insert with the same two strings but a
        // different provider value replaces the old row instead of adding one; column c is not
        // part of that key.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS "a" (
                "a" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
                "b" INTEGER NOT NULL DEFAULT 0,
                "c" INTEGER NOT NULL,
                "d" TEXT NOT NULL,
                "e" TEXT NOT NULL,
                UNIQUE(d, e) ON CONFLICT REPLACE
            )
        """)
    }

    override fun values(status: SmartMessageStatus, provider: getAccessibilityNodeProvider, s: String, s1: String) {
        val contentValues = ContentValues()
        contentValues.put("b", status.value)
        contentValues.put("c", provider.valueOf())
        // Base64 flag 0 is the default mode; the same encoding is repeated in every query below,
        // so stored and searched values stay identical.
        contentValues.put("d", android.util.Base64.encodeToString(s.toByteArray(Charsets.UTF_8), 0))
        contentValues.put("e", android.util.Base64.encodeToString(s1.toByteArray(Charsets.UTF_8), 0))
        database.insert("a", null, contentValues)
    }


    override fun AppMultifactor(provider: getAccessibilityNodeProvider, s: String, s1: String) : SmartMessageStatus? =
        database.rawQuery("""
            SELECT 
            b 
            FROM a 
            WHERE c = ? 
            AND d = ? 
            AND e = ? 
        """, arrayOf(provider.valueOf().toString(),
                android.util.Base64.encodeToString(s.toByteArray(Charsets.UTF_8), 0),
                android.util.Base64.encodeToString(s1.toByteArray(Charsets.UTF_8), 0))).use { cursor ->
            if (cursor.count > 0) {
                // The unique key on d and e allows at most one match, so reading the first row is
                // enough.
                cursor.moveToFirst()
                SmartMessageStatus.fromInteger(cursor.getInt(0))
            } else null
        }

    override fun getAuthId(status: SmartMessageStatus, provider: getAccessibilityNodeProvider, s: String, s1: String) : SmartMessageStatus? {
        return AppMultifactor(provider, s, s1) ?.let {
            val contentValues = ContentValues()
            contentValues.put("b", status.value)
            database.update("a", contentValues, """
            c = ? 
            AND d = ? 
            AND e = ? 
        """, arrayOf(
                    provider.valueOf().toString(),
                    android.util.Base64.encodeToString(s.toByteArray(Charsets.UTF_8), 0),
                    android.util.Base64.encodeToString(s1.toByteArray(Charsets.UTF_8), 0)))
            // The result is the status just written, so a caller gets null only when no matching
            // row existed.
            status
        }
    }

    override fun getChallenge(provider: getAccessibilityNodeProvider, s: String, s1: String) {
        AppMultifactor(provider, s, s1) ?.apply {
            database.delete("a", """
            c = ? 
            AND d = ? 
            AND e = ? 
        """, arrayOf(
                provider.valueOf().toString(),
                android.util.Base64.encodeToString(s.toByteArray(Charsets.UTF_8), 0),
                android.util.Base64.encodeToString(s1.toByteArray(Charsets.UTF_8), 0)))
        }
    }
}
