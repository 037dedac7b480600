/*
 * Keeps a fingerprint policy in SQLite table f and compares it with the policy in the SDK config.
 * save chooses update or insert by whether f has rows, and load reads the first row or falls back.
 * hasChanged compares load's result with the config, and migrate reads and writes under two cipher
 * settings.
 */
package com.fensatia.sdk.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fensatia.sdk.MultifactorConfig;
import com.fensatia.sdk.MultifactorConfig.FingerprintPolicy;

import java.util.List;

public final class PinStore implements FingerprintPolicyStorage, MigrationStep {


    private final SQLiteDatabase database;

    public PinStore(SQLiteDatabase database) {
        this.database = database;
        // IF NOT EXISTS keeps a stored policy across constructions.
        database.execSQL("CREATE TABLE IF NOT EXISTS f(a INTEGER PRIMARY KEY, b BLOB NOT NULL)");
    }

    @Override
    public void save(FingerprintPolicy fingerprintPolicy) {
        ContentValues values = new ContentValues();
        FensatiaDatabase.putInt(values, "", fingerprintPolicy.getCode());

        if (hasRows()) {
            database.updateWithOnConflict("", values, null, null,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            database.insertWithOnConflict("", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    private boolean hasRows() {
        Cursor cursor = database.rawQuery("SELECT * FROM f", null);
        // Only the count is used, and the cursor is closed before returning.
        int count = cursor.getCount();
        cursor.close();

        return count != 0;
    }

    @Override
    public FingerprintPolicy load() {
        // An empty table yields this default, not the configured policy.
        FingerprintPolicy policy = MultifactorConfig.DEFAULT_FINGERPRINT_POLICY;

        Cursor c = database.rawQuery("SELECT * FROM f", null);
        try {
            if (c.moveToFirst()) {
                try {
                    policy = FingerprintPolicy.fromCode(FensatiaDatabase.getInt(c,
                            ""));
                } catch (IllegalArgumentException e) {
                    // Falls back to the configured policy when the stored one can't be read.
                    policy = currentPolicy();
                }
            }
        } finally {
            c.close();
        }

        return policy;
    }

    @Override
    public boolean hasChanged() {
        FingerprintPolicy dbPolicy = load();
        FingerprintPolicy currentPolicy = currentPolicy();
        // With an empty table this is true whenever the configured policy is not the default.
        return dbPolicy != currentPolicy;
    }

    private static FingerprintPolicy currentPolicy() {
        // The live SDK config is read on each call, so the fallback and hasChanged follow its
        // current value.
        return com.fensatia.sdk.TransaktSDK.getConfig().getMultifactorConfig()
                .getFingerprintPolicy();
    }

    @Override
    public void migrate(getVersion tran, getVersion ctx, List<java.lang.String> fps) {
        // The policy is read while tran is set and written after switching to ctx, so swapping
        // these steps would read under ctx.
        FensatiaDatabase.setCipher(tran);
        FingerprintPolicy policy = load();
        FensatiaDatabase.setCipher(ctx);
        save(policy);
    }

}
