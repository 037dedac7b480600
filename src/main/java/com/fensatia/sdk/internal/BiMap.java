/*
 * Keeps two Hashtables in step so a value can be found from its key and a key from its value;
 * every method locks the instance, so a lookup never sees one table updated without the other.
 */
package com.fensatia.sdk.internal;

import java.util.Hashtable;

/**
 * Bidirectional map.
 */
public final class BiMap {
    protected Hashtable forward = new Hashtable();
    protected Hashtable reverse = new Hashtable();

    public final synchronized Object getValue(Object key) {
        return this.forward.get(key);
    }

    public final synchronized Object getKey(Object val) {
        return this.reverse.get(val);
    }

    /**
     * Forward gets key→val; if key had an old value whose reverse entry still points back at this
     * key, that stale entry is dropped, and then val→key is recorded. Hashtable rejects null keys
     * and values, so a null key or val throws NullPointerException.
     */
    public final synchronized Object put(Object key, Object val) {
        Object old = this.forward.put(key, val);
        if (old != null && key.equals(this.reverse.get(old))) {
            this.reverse.remove(old);
        }
        this.reverse.put(val, key);
        return old;
    }

    public final synchronized String toString() {
        return this.forward.toString() + " " + this.reverse.toString();
    }
}
