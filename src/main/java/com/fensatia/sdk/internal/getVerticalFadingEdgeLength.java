package com.fensatia.sdk.internal;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory copy of a table's rows, keyed. A subclass reads the rows in getChallenge, adding each
 * with valueOf, and calls values() once all are read; until then isLoaded() is false.
 */
public abstract class getVerticalFadingEdgeLength<K, V> {
    private final Map<K, V> entries = new HashMap<>();
    private boolean loaded;

    abstract void getChallenge(SQLiteDatabase database);

    final synchronized void valueOf(K key, V value) {
        entries.put(key, value);
    }

    final synchronized void values() {
        loaded = true;
    }

    final synchronized boolean isLoaded() {
        return loaded;
    }

    final synchronized V get(K key) {
        return entries.get(key);
    }

    final synchronized List<K> keys() {
        return new ArrayList<>(entries.keySet());
    }

    final synchronized Collection<V> tokens() {
        return new ArrayList<>(entries.values());
    }

    final synchronized void remove(K key) {
        entries.remove(key);
    }
}
