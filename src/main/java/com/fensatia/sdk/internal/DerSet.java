/*
 * Encodes a DER SET: the content length is the sum of each item's encoded size, computed once and
 * cached. getAuthId writes tag 49 and that length, then writes each item through the writer that
 * writer.values() returns. Items go out in the order items enumerates them, and nothing here sorts
 * them.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;

public final class DerSet extends setItemsCanFocus {
    /**
     * A value of -1 means not yet computed. Nothing here resets it, so later changes to items are
     * not reflected in the length.
     */
    private int cachedLength = -1;

    private int computeLength() throws IOException {
        if (this.cachedLength < 0) {
            int i = 0;
            Enumeration elements = this.items.elements();
            while (elements.hasMoreElements()) {
                i += ((setOnChildClickListener) elements.nextElement()).values().getId().getCategory();
            }
            this.cachedLength = i;
        }
        return this.cachedLength;
    }

    @Override
    final void getAuthId(getHeaderViewsCount writer) throws IOException {
        getHeaderViewsCount childWriter = writer.values();
        int computeLength = computeLength();
        // 49 is the constructed SET tag
        writer.values(49);
        writer.getAuthId(computeLength);
        Enumeration elements = this.items.elements();
        while (elements.hasMoreElements()) {
            childWriter.valueOf((setOnChildClickListener) elements.nextElement());
        }
    }

    public DerSet() {
    }

    public DerSet(getSelectedPosition vector) {
        super(vector);
    }

    @Override
    final int getCategory() throws IOException {
        int computeLength = computeLength();
        // Total size is DexFile.valueOf(length) + length + 1; for items of sizes 2 and 4 that is
        // DexFile.valueOf(6) + 7.
        return DexFile.valueOf(computeLength) + (computeLength + 1);
    }
}
