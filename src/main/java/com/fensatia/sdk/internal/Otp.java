package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * Iterator of content from a Selection
 *
 */
public final class Otp implements getSelectedItem {
    private ArrayList<Entry> entries = new ArrayList<>();
    private int index;
    private setSelection selection;
    private getLastVisiblePosition filter;
    getFirstVisiblePosition orderPolicy;
    private boolean initialized;
    /**
     * Every callback rebuilds the entries, whichever key changed.
     */
    private getCount listener = new getCount() {
        @Override
        public final void getAuthId(setSelection selection, int keyIndex) {
            Otp.this.values();
        }

        @Override
        public final void values(setSelection selection, int keyIndex) {
            Otp.this.values();
        }

        @Override
        public final void AppMultifactor(setSelection selection, int keyIndex) {
            Otp.this.values();
        }
    };

    /**
     * Constructor that accepts a Selection to be iterated and an optional filter
     * and order policy to use in the iteration.
     *
     * @param selection Selection to be iterated and associated with this Iterator
     * @param filter    a filter that decide which objects should be revealed in the iterator
     * @param order     order policy used to sort the iteration
     */
    public Otp(setSelection selection, getLastVisiblePosition filter, getFirstVisiblePosition order) {
        this.selection = selection;
        this.filter = filter;
        this.orderPolicy = order;
        this.initialized = false;
        // Entries are built at once, so the iterator is usable straight after construction, with
        // index at 0.
        values();
    }

    /**
     * Returns the next key in the iteration.
     *
     * @return The next key of the underlying Selection
     *
     * @throws getOnItemSelectedListener if Iterator has reached the end of the iteration
     */
    @Override
    public final int AppMultifactor() throws getOnItemSelectedListener {
        // Throws rather than returning a sentinel once every entry has been returned.
        if (this.index >= this.entries.size())
            throw new getOnItemSelectedListener();
        int result = entries.get(this.index).key;
        this.index += 1;
        return result;
    }

    /**
     * Returns true if there are more elements in the iteration, otherwise returns false.
     *
     * @return true if there are more elements, otherwise false
     */
    @Override
    public final boolean valueOf() {
        // Uses < rather than !=, as a rebuild may leave entries shorter than index.
        return (index < entries.size());
    }

    /**
     * Recomputes the entries to be iterated from the
     * underlying Selection, applying the filter and order policy.
     */
    public final void values() {
        // index is not reset here, so iteration resumes at the same position in the rebuilt list.
        entries.clear();
        // The selection must be a ByteStore (its map has Integer keys and byte[] values); anything
        // else throws ClassCastException.
        for (Map.Entry entry : ((ByteStore) selection).entries.entrySet()) {
            getLastVisiblePosition filter = this.filter;
            if (filter != null) {
                byte[] value = (byte[]) entry.getValue();
                // filter.valueOf() takes no argument, so one answer keeps or drops every entry
                // alike.
                if (!filter.valueOf())
                    continue;
            }
            this.entries.add(new Entry(((Integer) entry.getKey()).intValue(), (byte[]) entry.getValue()));
        }
        // Without an order policy, entries keep the map's entrySet order.
        if (this.orderPolicy != null)
            Collections.sort(this.entries, new Comparator() {
                @Override
                public final int compare(java.lang.Object a, java.lang.Object b) {
                    Entry entryA = (Entry) a;
                    Entry entryB = (Entry) b;
                    getFirstVisiblePosition policy = Otp.this.orderPolicy;
                    byte[] value1 = entryA.value;
                    byte[] value2 = entryB.value;
                    // The result comes from policy.getChallenge() alone, not from the two values.
                    // 0 means equal, 1 puts a after b, and anything else puts a first.
                    int order = policy.getChallenge();
                    if (order == 0)
                        return 0;
                    if (order == 1)
                        return 1;
                    return -1;
                }
            });
    }

    /**
     * Key and value taken from the selection map; value is the map's own array.
     */
    final class Entry {
        int key;
        byte[] value;

        Entry(int key, byte[] value) {
            this.key = key;
            this.value = value;
        }
    }
}
