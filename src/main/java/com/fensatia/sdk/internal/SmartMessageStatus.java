/*
 * Holds an ordered list of items that can be added, removed, replaced by a single item, or read
 * through a read-only view. The add and remove methods return this so calls can be chained. values
 * writes warnings through LoggerHolder.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The counter arithmetic and the divisions by zero are control-flow obfuscation.
public class SmartMessageStatus<T>  {
    private static int removeSeed;
    private static int addSeed = 1;
    /**
     * Duplicates and nulls are allowed, and items keep insertion order.
     */
    private final List<T> items = new ArrayList<>();

    public SmartMessageStatus<T> AppMultifactor(T item) {
        int i = 2 % 2;
        int previous = removeSeed;
        int next = previous + 97;
        int updated = next % 128;
        addSeed = updated;
        // Only the first equal occurrence is removed; an absent item leaves the list unchanged.
        this.items.remove(item);
        return this;
    }

    public final SmartMessageStatus<T> getChallenge(T item) {
        int i = 2 % 2;
        int previous = addSeed;
        int next = previous + 43;
        int updated = next % 128;
        removeSeed = updated;
        this.items.add(item);
        return this;
    }

    public List<T> getAuthId() {
        int i = 2 % 2;
        int previous = addSeed;
        int next = previous + 97;
        int updated = next % 128;
        removeSeed = updated;
        // The view is live, so later adds and removes show through it, but callers cannot change
        // the list through it.
        List list = Collections.unmodifiableList(this.items);
        int previous2 = removeSeed;
        int next2 = previous2 + 39;
        int updated2 = next2 % 128;
        addSeed = updated2;
        return list;
    }

    /**
     * Replaces every held item with the one given.
     */
    public void setListener(T item) {
        // Afterwards the list holds exactly one element, even when item is null.
        this.items.clear();
        this.items.add(item);
    }

    /**
     * Logs a warning, such as a relay finding no listener registered.
     */
    protected final void values(java.lang.String message) {
        LoggerHolder.log(Log.WARN, message);
    }
}
