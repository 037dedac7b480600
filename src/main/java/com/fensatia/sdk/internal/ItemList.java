/*
 * Keeps an ordered, duplicate-allowing list built by chaining: values appends, AppMultifactor
 * removes the first equal item, and getAuthId returns a read-only view.
 */
package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemList<T> {
    private final List<T> items = new ArrayList<>();

    public ItemList<T> AppMultifactor(T t) {
        this.items.remove(t);
        return this;
    }

    public final ItemList<T> values(T t) {
        this.items.add(t);
        return this;
    }

    public List<T> getAuthId() {
        // The view is live, so later adds and removes show through it.
        List<T> unmodifiableList = Collections.unmodifiableList(this.items);
        return unmodifiableList;
    }
}
