/*
 * Persists setAnimationMatrix entries in SQLite table i, keyed by the encoded id string in column
 * a. values inserts or replaces, AppMultifactor deletes by id, and valueOf reads all rows back.
 * init creates the table, so construction must come before any other call.
 */
package com.fensatia.sdk.internal

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal class SettingsStore(
    private val database: SQLiteDatabase
) : getHorizontalScrollbarHeight {

    init {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS i(" +
                "a TEXT UNIQUE NOT NULL PRIMARY KEY, " +
                "b BLOB NOT NULL," +
                "c BLOB NOT NULL," +
                "d TEXT NOT NULL" +
                ")"
        )
    }

    /**
     * The primary key on a plus CONFLICT_REPLACE means saving an id that already exists overwrites
     * that row instead of failing.
     */
    override fun values(matrix: setAnimationMatrix) {
        val contentValues = ContentValues().apply {
            FensatiaDatabase.putEncodedString(
                this,
                "a",
                UuidCodec.asString(matrix.getAuthId().values())
            )
            FensatiaDatabase.putBytes(this, "b", matrix.getAuthId().getButtons())
            FensatiaDatabase.putInt(this, "c", matrix.AppMultifactor().AppMultifactor())
            FensatiaDatabase.putEncodedString(this, "d", matrix.getChallenge())
        }
        database.insertWithOnConflict(
            "i",
            null,
            contentValues,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    /**
     * An id with no matching row deletes nothing.
     */
    override fun AppMultifactor(available: com.google.protobuf.ByteString) {
        database.delete(
            "i",
            "a = ?",
            arrayOf(
                FensatiaDatabase.encode(
                    UuidCodec.asString(available)
                )
            )
        )
    }

    /**
     * Returns an empty list when the table has no rows.
     */
    override fun valueOf(): List<setAnimationMatrix> {
        val keys = mutableListOf<setAnimationMatrix>()
        // use closes the cursor even when reading a row throws something other than
        // setScaleX.
        database.rawQuery("SELECT * FROM i", null).use { cursor ->
            while (cursor.moveToNext()) {
                // Rows for which entryFrom returns null are left out, so the list can be shorter
                // than the table.
                entryFrom(cursor)?.let { keys.add(it) }
            }
        }
        return keys
    }

    // Rows that cannot be decoded are skipped.
    private fun entryFrom(cursor: Cursor): setAnimationMatrix? = try {
        val privateKey = FensatiaDatabase.getBytes(cursor, "b")
        val typeId = FensatiaDatabase.getInt(cursor, "c")
        val algorithm = FensatiaDatabase.getText(cursor, "d")

        // Column a is never read back; the id is rebuilt from the bytes in column b.
        setAnimationMatrix(
            getLayoutAnimation.getAuthId.getAuthId(privateKey),
            getLayoutAnimation.values.getChallenge(typeId),
            algorithm
        )
    } catch (listener: setScaleX) {
        null
    }
}
