package com.fensatia.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the push config as one encoded string in the app's private SharedPreferences.
 */
public final class PushConfigStorage {
    private static final java.lang.String PREFERENCES = "fensatia_push_config";
    private static final java.lang.String KEY = "push_config";

    private final SharedPreferences preferences;

    public PushConfigStorage(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Returns the stored encoded config, or null when none has been stored. */
    public java.lang.String read() {
        return preferences.getString(KEY, null);
    }

    public void write(java.lang.String encoded) {
        preferences.edit().putString(KEY, encoded).apply();
    }
}
