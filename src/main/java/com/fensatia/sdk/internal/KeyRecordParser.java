/*
 * Reads every row of table b into a getToken keyed by its column b text and passes each to
 * valueOf. Then values() is called once. The cursor is closed in finally even when reading throws.
 */
package com.fensatia.sdk.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class KeyRecordParser extends getVerticalFadingEdgeLength<java.lang.String, getToken> {

    @Override
    final synchronized void getChallenge(SQLiteDatabase database) {
        Cursor rawQuery = database.rawQuery("SELECT * FROM b", null);
        try {
            while (rawQuery.moveToNext()) {
                getToken token = new getToken();
                // The key is stored on the token before the other columns are read, so a row that
                // is later skipped has still had its key read.
                java.lang.String text = FensatiaDatabase.getText(rawQuery, "b");
                token.valueOf = text;
                try {
                    token.getAuthId = FensatiaDatabase.getString(rawQuery, "c");
                    token.values = FensatiaDatabase.getString(rawQuery, "d");
                    token.AppMultifactor = FensatiaDatabase.getString(rawQuery, "e");
                    token.getChallenge = FensatiaDatabase.getInt(rawQuery, "f");
                    token.Auth = FensatiaDatabase.getInt(rawQuery, "g");
                } catch (setScaleX e) {
                    // Rows whose columns cannot be read are skipped.
                    continue;
                }
                // Only rows whose columns c through g all read without setScaleX reach valueOf.
                valueOf(text, token);
            }
            // Runs once after the last row, including when the table has no rows.
            values();
        } finally {
            rawQuery.close();
        }
    }
}
