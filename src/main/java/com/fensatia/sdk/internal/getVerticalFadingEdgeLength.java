package com.fensatia.sdk.internal;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * In-memory map filled by getChallenge from a database; access to the map is synchronized on this
 * instance.
 */
public abstract class getVerticalFadingEdgeLength<K, V> {
    private final Map<K, V> map = new HashMap<>();
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    getVerticalFadingEdgeLength() {
    }

    abstract void getChallenge(SQLiteDatabase db);

    public final synchronized V get(K k) {
        return map.get(k);
    }

    public final synchronized void valueOf(K k, V v) {
        map.put(k, v);
    }

    public final synchronized void remove(K k) {
        map.remove(k);
    }

    /**
     * Returns a copy, so callers can iterate while other threads change the map.
     */
    public final synchronized List<K> keyList() {
        return new ArrayList<K>(map.keySet());
    }

    public final synchronized Collection<V> valueList() {
        return new ArrayList<V>(map.values());
    }

    /**
     * The flag is atomic and read outside the lock, so checking it never waits on map access.
     */
    public final boolean isInitialized() {
        return initialized.get();
    }

    protected final void values() {
        initialized.set(true);
    }
}
