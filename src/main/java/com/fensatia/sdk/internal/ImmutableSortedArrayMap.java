/*
 * Extends SortedArrayMap so that freezing the map also freezes list values. Before the base flag
 * is set, each entry whose key returns true from values() has its List value replaced by an
 * unmodifiable view, in both the sorted entry list and the overflow map. put casts its key, so a
 * key of another type fails with ClassCastException.
 */
package com.fensatia.sdk.internal;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ImmutableSortedArrayMap extends SortedArrayMap {
    ImmutableSortedArrayMap(int initSize) {
        super(initSize);
    }

    @Override
    public final java.lang.Object put(java.lang.Object key, java.lang.Object putVal) {
        return super.insert((getFavicon.getChallenge) key, putVal);
    }

    @Override
    public final void makeImmutable() {
        // The wrapping must happen while the base flag is still false, because Entry.setValue
        // throws once it is set; that is why super.makeImmutable runs last.
        if (!isImmutable()) {
            for (int i = 0; i < entryList.size(); i++) {
                Map.Entry<getFavicon.getChallenge, List> entry =
                        (Map.Entry<getFavicon.getChallenge, List>) entryList.get(i);

                if (entry.getKey().values()) {
                    entry.setValue(Collections.unmodifiableList(entry.getValue()));
                }
            }
            Iterable<Map.Entry<getFavicon.getChallenge, List>> entryIterable =
                    (Iterable<Map.Entry<getFavicon.getChallenge, List>>) (
                    overflow.isEmpty() ? EmptyIterable.<Map.Entry<getFavicon.getChallenge, List>>emptyIterable()
                                       : overflow.entrySet()
            );

            for (Map.Entry<getFavicon.getChallenge, List> entry : entryIterable) {
                if (entry.getKey().values()) {
                    entry.setValue(Collections.unmodifiableList(entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
