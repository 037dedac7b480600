package com.fensatia.sdk.internal;

import java.util.Hashtable;

/**
 * A record store manager that keeps its stores in memory (ByteStore), by name: getChallenge opens
 * a store, making it when it does not exist; AppMultifactor deletes a closed store.
 */
public class getValue implements Notify {
    private final Hashtable<java.lang.String, ByteStore> stores = new Hashtable<java.lang.String, ByteStore>();

    @Override
    public synchronized setSelection getChallenge(java.lang.String name) throws setOnGroupCollapseListener, getExpandableListAdapter, setChildDivider {
        ByteStore store = stores.get(name);
        if (store == null) {
            store = new ByteStore(this, name);
            stores.put(name, store);
        }
        store.open = true;
        return store;
    }

    @Override
    public synchronized void AppMultifactor(java.lang.String name) throws setOnGroupCollapseListener, setChildDivider {
        final ByteStore store = stores.get(name);
        if (store == null) {
            throw new setChildDivider(name);
        }
        if (store.isOpen()) {
            throw new setOnGroupCollapseListener("Record store is open: " + name);
        }
        stores.remove(name);
    }
}
