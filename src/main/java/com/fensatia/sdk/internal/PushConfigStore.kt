/*
 * Stores config hash values in an SQLite table keyed by service id and hash type id, and creates
 * the table when constructed. Column text is written through FensatiaDatabase encoding helpers.
 * Lookups must encode their arguments the same way for WHERE clauses to match. The UNIQUE(b, c) ON
 * CONFLICT REPLACE rule means a second insert for the same service and type overwrites the earlier
 * row.
 */
package com.fensatia.sdk.internal

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

internal class PushConfigStore(
    private val database: SQLiteDatabase
) : setHovered {

    /**
     * Runs at construction, so the table exists before any insert, find or delete.
     */
    init {
        createTable()
    }

    private fun createTable() {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS "j" (
                "a" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
                "b" TEXT NOT NULL,
                "c" TEXT NOT NULL,
                "d" TEXT NOT NULL,
                UNIQUE(b, c) ON CONFLICT REPLACE
            )
        """
        )
    }

    override fun insert(entry: ConfigHashInfo) {
        // Empty hash values are dropped without writing or replacing anything.
        if (entry.hashValue.isEmpty()) {
            return
        }

        val row = ContentValues().apply {
            FensatiaDatabase.putEncodedString(this, "b", entry.serviceId)
            FensatiaDatabase.putEncodedString(this, "c", entry.hashType.id.toString())
            FensatiaDatabase.putEncodedString(this, "d", entry.hashValue)
        }

        database.insert("j", null, row)
    }

    /**
     * Returns the first matching row's hash, wrapped with the caller's own name and key, or null
     * when no row matches.
     */
    override fun find(name: String, key: setScrollX): ConfigHashInfo? {
        // Base64 flag 0 is DEFAULT, so each argument is encoded the same way as in the stored text
        // only if the helpers use that same flag.
        val args = arrayOf(
            android.util.Base64.encodeToString(name.toByteArray(Charsets.UTF_8), 0),
            android.util.Base64.encodeToString(key.id.toString().toByteArray(Charsets.UTF_8), 0)
        )

        return database.rawQuery(
            """
            SELECT
                d
            FROM j
            WHERE b = ? AND c = ?
        """, args
        ).use { cursor ->
            if (cursor.count > 0) {
                cursor.moveToFirst()
                ConfigHashImpl(name, key, FensatiaDatabase.getText(cursor, "d"))
            } else {
                null
            }
        }
    }

    /**
     * Looks the row up first, so the delete runs only when a matching entry exists.
     */
    override fun getChallenge(name: String, key: setScrollX) {
        find(name, key)?.also {
            database.delete(
                "j",
                """
            b = ? AND c = ?
        """,
                arrayOf(
                    FensatiaDatabase.encode(name),
                    FensatiaDatabase.encode(key.id.toString())
                )
            )
        }
    }

    companion object
}
