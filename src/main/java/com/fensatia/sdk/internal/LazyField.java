package com.fensatia.sdk.internal;

import com.google.protobuf.LazyFieldLite;
import com.google.protobuf.MessageLite;
import java.util.Iterator;
import java.util.Map;

public final class LazyField extends LazyFieldLite {
    MessageLite lazyValue;

    static final class LazyEntry<K> implements Map.Entry<K, java.lang.Object> {
        private Map.Entry<K, LazyField> entry;

        /**
         * The unused byte only separates this constructor from the private one.
         */
        LazyEntry(Map.Entry entry, byte b) {
            this(entry);
        }

        private LazyEntry(Map.Entry<K, LazyField> entry) {
            this.entry = entry;
        }

        @Override // java.util.Map.Entry
        public final K getKey() {
            return this.entry.getKey();
        }

        @Override // java.util.Map.Entry
        public final java.lang.Object getValue() {
            LazyField value = this.entry.getValue();
            if (value == null) {
                return null;
            }
            // A null LazyField reads as null. Otherwise the value comes from getValue(lazyValue) on
            // every call.
            return value.getValue(value.lazyValue);
        }

        @Override // java.util.Map.Entry
        public final java.lang.Object setValue(java.lang.Object obj) {
            // Only MessageLite values are accepted; anything else throws
            // IllegalArgumentException.
            if (obj instanceof MessageLite) {
                return this.entry.getValue().setValue((MessageLite) obj);
            }
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
    }

    static final class LazyEntryIterator<K> implements Iterator {
        private Iterator<Map.Entry<K, java.lang.Object>> iterator;

        public LazyEntryIterator(Iterator<Map.Entry<K, java.lang.Object>> it) {
            this.iterator = it;
        }

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override // java.util.Iterator
        public final java.lang.Object next() {
            Map.Entry<K, java.lang.Object> next = this.iterator.next();
            // Only LazyField values get wrapped; all other entries pass through unchanged.
            if (next.getValue() instanceof LazyField) {
                return new LazyEntry(next, (byte) 0);
            }
            return next;
        }

        @Override // java.util.Iterator
        public final void remove() {
            // Removal goes through the wrapped iterator.
            this.iterator.remove();
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // hashCode, equals and toString all delegate to getValue(lazyValue), so they must stay
        // consistent with each other. Equality compares that result against obj as given.
        return getValue(this.lazyValue).hashCode();
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object obj) {
        return getValue(this.lazyValue).equals(obj);
    }

    @Override // java.lang.Object
    public final java.lang.String toString() {
        return getValue(this.lazyValue).toString();
    }
}
