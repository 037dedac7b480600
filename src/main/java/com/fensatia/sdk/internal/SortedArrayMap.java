/*
 * Keeps a sorted map whose smallest keys sit in an ArrayList of at most capacity entries, searched
 * by binary search, and whose larger keys spill into a TreeMap. Lookups try the list first and
 * then the overflow. insert places a new key in order and pushes the list's last entry into the
 * overflow when the list is full; removeAt pulls the overflow's first entry back into the list.
 * Both stores start as shared empty collections and are replaced lazily, and after makeImmutable
 * the map's mutators throw UnsupportedOperationException.
 */
package com.fensatia.sdk.internal;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A sorted map that keeps up to a fixed number of entries in a sorted array
 * list. An on-demand {@link TreeMap} is used to store overflowing entries.
 */
class SortedArrayMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    /**
     * Most entries entryList may hold; a new key whose insertion point is at or past this index
     * goes to overflow instead.
     */
    private final int capacity;
    /**
     * Sorted by key with no duplicates, and each of its keys sorts before every overflow key,
     * which lets lookups stop at the last list key and lets removeAt refill from the overflow's
     * first key.
     */
    List<Entry> entryList;
    /**
     * Holds Collections.emptyMap until first needed, then a TreeMap, and after makeImmutable an
     * unmodifiable wrapper when non-empty.
     */
    Map<K, V> overflow;
    boolean immutable;
    /**
     * Built on the first entrySet call and then reused; it is a live view that reads and writes
     * this map.
     */
    private volatile EntrySet entrySetView;

    /**
     * Both stores start as shared empty collections, so a map that is never filled allocates no
     * list or tree.
     */
    SortedArrayMap(int capacity) {
        this.capacity = capacity;
        entryList = Collections.emptyList();
        overflow = Collections.emptyMap();
    }
    
    /**
     * Switches this map to immutable mode: map modification attempts will throw
     * {@link UnsupportedOperationException}.
     */
    public void makeImmutable() {
        if (!immutable) {
            // Only the overflow is wrapped; the entry list stays an ArrayList and is guarded by
            // the immutable checks in each mutator.
            overflow = overflow.isEmpty() ? Collections.<K, V>emptyMap()
                                          : Collections.unmodifiableMap(overflow);
            immutable = true;
        }
    }
    
    public final boolean isImmutable() {
        return immutable;
    }

    public int size() {
        return entryList.size() + overflow.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean containsKey(java.lang.Object key) {
        Comparable<K> keyComparable = (Comparable<K>) key;
        // A key that is not Comparable throws ClassCastException, and a null key fails in
        // compareTo once the list is non-empty.
        int entryIndex = binarySearch((K) keyComparable);
        if (entryIndex >= 0) {
            return true;
        }
        // A negative index means only that the key is not in the list; it may still be in
        // overflow.
        return overflow.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(java.lang.Object key) {
        Comparable<K> keyComparable = (Comparable<K>) key;
        int entryIndex = binarySearch((K) keyComparable);
        if (entryIndex >= 0) {
            return entryList.get(entryIndex).getValue();
        }
        return overflow.get(key);
    }

    @Override
    public V put(K key, V value) {
        return insert(key, value);
    }

    /**
     * Inserts a new entry into this map. When the entry list is full, its last
     * entry is moved to the overflow map.
     *
     * @param key   the key of the entry
     * @param value the value of the entry
     * @return the previous value for the key, or null if there was none
     * @throws UnsupportedOperationException if map is immutable
     */
    public final V insert(K key, V value) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        // Example with capacity 2 and list [10, 30]: inserting 20 gives position 1, the full list
        // pushes 30 into overflow, and the list becomes [10, 20]; inserting 40 next gives position
        // 2, which equals capacity, so 40 goes straight to overflow.
        int entryIndex = binarySearch(key);
        int newEntryPosition;

        if (entryIndex >= 0) {
            return entryList.get(entryIndex).setValue(value);
        }
        newEntryPosition = -(entryIndex + 1);
        // Must run before any add so that the shared empty list is replaced by a writable
        // ArrayList.
        prepareEntryList();

        // Keys past the end of a full list belong in overflow, and this is also where an existing
        // overflow key gets its value replaced, with put returning the old value.
        if (newEntryPosition >= capacity) {
            return overflowMap().put(key, value);
        }
        // Evicting the largest list key keeps the list at capacity and keeps every list key below
        // every overflow key.
        if (entryList.size() == capacity) {
            Entry tailEntry = entryList.remove(capacity - 1);
            overflowMap().put(tailEntry.key, tailEntry.getValue());
        }
        entryList.add(newEntryPosition, new Entry(key, value));
        return null;
    }

    @Override
    public void clear() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        if (!entryList.isEmpty()) {
            entryList.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(java.lang.Object key) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        Comparable<K> keyComparable = (Comparable<K>) key;
        int i = binarySearch((K) keyComparable);
        if (i >= 0) {
            return removeAt(i);
        }
        if (overflow.isEmpty()) {
            return null;
        }
        return overflow.remove(key);
    }

    /**
     * @param i index of entry to remove
     * @return the value of the entry removed
     */
    final V removeAt(int i) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        V removeResult = entryList.remove(i).getValue();

        // The overflow's smallest entry sorts after every remaining list key, so appending it
        // keeps the list sorted and refilled.
        if (!overflow.isEmpty()) {
            Iterator<Map.Entry<K, V>> overflowIterator = overflowMap().entrySet().iterator();
            entryList.add(new Entry(overflowIterator.next()));
            overflowIterator.remove();
        }
        return removeResult;
    }

    /**
     * Returns the key's index in entryList, or -(insertion point + 1) when absent. For keys [10,
     * 20, 30], 40 hits the last-key check and returns -4 (insert at 3), 25 narrows to min 2 and
     * returns -3 (insert at 2), and an empty list returns -1.
     */
    private int binarySearch(K key) {
        int entryListMaxIndex = entryList.size() - 1;

        int entryListIndex;
        if (entryListMaxIndex >= 0) {
            // Checking the last key first settles appends and overflow-range keys without running
            // the loop.
            int comparison = key.compareTo(entryList.get(entryListMaxIndex).key);
            if (comparison > 0) {
                return -(entryListMaxIndex + 1 + 1); //the key's position in the list if it were to be inserted
            }
            if (comparison == 0) {
                return entryListMaxIndex; //found in entryList
            }
        }
        int min = 0;
        int max = entryListMaxIndex;
        while (min <= max) {
            entryListIndex = (min + max) / 2;
            int comparison = key.compareTo(entryList.get(entryListIndex).key);
            if (comparison < 0) {
                max = entryListIndex - 1;
                continue;
            }
            // Reached only with a comparison of zero, since negative results continue above.
            if (comparison <= 0) {
                return entryListIndex; //the key's position in the list
            }
            min = entryListIndex + 1;
        }
        return -(min + 1); //the key's position in the list if it were to be inserted
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if (entrySetView == null) {
            entrySetView = new EntrySet();
        }
        return entrySetView;
    }

    private SortedMap<K, V> overflowMap() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        // Once created, the TreeMap is kept even after it empties, and this runs only while
        // mutable, so the cast below always sees that TreeMap.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            overflow = new TreeMap<K, V>();
        }
        return (SortedMap<K, V>) overflow;
    }

    private void prepareEntryList() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
            // Preallocated to capacity, the most entries the list ever holds.
            entryList = new ArrayList<Entry>(capacity);
        }
    }

    @Override
    public boolean equals(java.lang.Object o) {
        int mySize, itsEntryListSize;
        int i = 0;

        if (this == o) {
            return true;
        }
        // Maps of other types fall back to AbstractMap's entry-by-entry comparison.
        if (!(o instanceof SortedArrayMap)) {
            return super.equals(o);
        }
        SortedArrayMap that = (SortedArrayMap) o;
        mySize = size();
        if (mySize != that.size()) {
            return false;
        }
        itsEntryListSize = entryList.size();

        //try faster comparison
        if (itsEntryListSize == that.entryList.size()) {
            while (i < itsEntryListSize) {
                Entry itsEntry = (Entry) that.entryList.get(i);

                if (!entryList.get(i).equals(itsEntry)) {
                    return false;
                }
                ++i;
            }
            // Every entry was in the lists and matched, so no overflow comparison is needed.
            if (itsEntryListSize == mySize) {
                return true;
            }
            // Equal total sizes and equal list sizes imply equal overflow sizes, so comparing the
            // two overflow maps completes the check.
            return overflow.equals(that.overflow);
        }
        // When list sizes differ, entries are compared through the entry-set views, whichever
        // store holds them.
        return entrySet().equals(that.entrySet());
    }

    @Override
    public int hashCode() {
        // Adds the list entries' hashes to the overflow map's hash, which is itself a sum of entry
        // hashes, so the result matches AbstractMap's hash for the same mappings.
        int i = 0;
        int listSize = entryList.size();
        int hashCode = 0;

        while (i < listSize) {
            hashCode += entryList.get(i).hashCode();
            ++i;
        }
        if (overflow.size() > 0) {
            hashCode += overflow.hashCode();
        }
        return hashCode;
    }

    final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        public boolean add(Map.Entry<K, V> entry) {
            return addEntry(entry);
        }

        //standard overrides should not be overridden
        public final Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        public final int size() {
            return SortedArrayMap.this.size();
        }

        public final boolean contains(java.lang.Object key) {
            // Casts without checking, so the argument must be a Map.Entry; membership means that
            // get on its key yields an equal value, with nulls counted as equal.
            Map.Entry<K, V> keyEntry = (Map.Entry<K, V>) key;
            V value = get(keyEntry.getKey()),
                    key1 = keyEntry.getValue();

            return value == key1 || (value != null && value.equals(key1));
        }

        private boolean addEntry(Map.Entry<K, V> entry) {
            // An entry already present with the same value is left alone and returns false; a key
            // present with another value is overwritten by insert and returns true.
            if (!contains(entry)) {
                insert(entry.getKey(), entry.getValue());
                return true;
            }
            return false;
        }

        public final boolean remove(java.lang.Object key) {
            Map.Entry<K, V> keyEntry = (Map.Entry<K, V>) key;

            if (contains(keyEntry)) {
                SortedArrayMap.this.remove(keyEntry.getKey());
                return true;
            }
            return false;
        }

        public final void clear() {
            SortedArrayMap.this.clear();
        }
    }

    final class EntryIterator implements Iterator<Map.Entry<K, V>> {
        private int position;
        private Iterator<Map.Entry<K, V>> overflowIterator;
        private boolean canRemove;

        private EntryIterator() {
            // Starts before the first list entry; next increments first, so the list is walked
            // from index 0 before the overflow iterator is touched.
            position = -1;
        }

        public final boolean hasNext() {
            // Short-circuiting means the overflow iterator is created only once the list is
            // exhausted.
            return position + 1 < entryList.size() || overflowIterator().hasNext();
        }

        public final Map.Entry<K, V> next() {
            canRemove = true;

            if (++position < entryList.size()) {
                return entryList.get(position);
            }
            return overflowIterator().next();
        }

        public final void remove() {
            if (!canRemove) {
                throw new IllegalStateException("remove() was called before next()");
            }
            canRemove = false;

            if (immutable) {
                throw new UnsupportedOperationException();
            }
            if (position < entryList.size()) {
                // removeAt shifts later entries left and may append the overflow's first entry, so
                // stepping position back makes the next call return whatever now sits at the
                // removed index.
                removeAt(position--);
            } else {
                overflowIterator().remove();
            }
        }

        private Iterator<Map.Entry<K, V>> overflowIterator() {
            if (overflowIterator == null) {
                overflowIterator = overflow.entrySet().iterator();
            }
            return overflowIterator;
        }
    }

    /**
     * Equality and hashing follow the Map.Entry rules (key and value equal; key hash XOR value
     * hash), so these entries compare and hash alike with TreeMap entries in equals and hashCode.
     */
    final class Entry implements Comparable<Entry>, Map.Entry<K, V> {
        final K key;
        private V value;

        public final int compareTo(Entry another) {
            return key.compareTo(another.key);
        }

        Entry(Map.Entry<K, V> entry) {
            this(entry.getKey(), entry.getValue());
        }

        Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public final K getKey() {
            return key;
        }

        public final V getValue() {
            return value;
        }

        /**
         * Sets the value corresponding to the key in this entry
         *
         * @param putValue the new value
         * @return the previous value
         * @throws UnsupportedOperationException if map is immutable
         */
        public final V setValue(V putValue) {
            // Reads the enclosing map's flag, so entries handed out earlier also become read-only
            // after makeImmutable.
            if (immutable) {
                throw new UnsupportedOperationException();
            }
            V valueCopy = value;
            value = putValue;
            return valueCopy;
        }

        public final boolean equals(java.lang.Object o) {
            Map.Entry thisEntry;

            if (o == this) {
                return true;
            } else if (!(o instanceof Map.Entry)) {
                return false;
            }
            thisEntry = (Map.Entry) o;
            return equalsNullable(key, thisEntry.getKey())
                    && equalsNullable(value, thisEntry.getValue());
        }

        public final int hashCode() {
            return (key == null ? 0 : key.hashCode())
                    ^ (value == null ? 0 : value.hashCode());
        }

        public final java.lang.String toString() {
            return key + "=" + value;
        }

        private static boolean equalsNullable(java.lang.Object a, java.lang.Object b) {
            return (a == null) ? (b == null) : a.equals(b);
        }
    }

    /**
     * One shared empty Iterable whose iterator has no elements, so the unchecked cast in
     * emptyIterable can never yield an element of the wrong type.
     */
    static final class EmptyIterable {
        private static final Iterator<java.lang.Object> EMPTY_ITERATOR = new Iterator<java.lang.Object>() {
            public final boolean hasNext() {
                return false;
            }

            public final java.lang.Object next() {
                throw new NoSuchElementException();
            }

            public final void remove() {
                throw new UnsupportedOperationException();
            }
        };

        private static final Iterable<java.lang.Object> EMPTY_ITERABLE = new Iterable<java.lang.Object>() {
            public final Iterator<java.lang.Object> iterator() {
                return EMPTY_ITERATOR;
            }
        };

        @SuppressWarnings("unchecked")
        static <T> Iterable<T> emptyIterable() {
            return (Iterable<T>) EMPTY_ITERABLE;
        }
    }
}
