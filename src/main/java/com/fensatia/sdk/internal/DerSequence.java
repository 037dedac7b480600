/*
 * Encodes a DER SEQUENCE whose content length is the sum of each child's encoded size from
 * values().getId().getCategory(), computed once and cached. getAuthId writes tag 48 and that
 * length, then writes every child in enumeration order through the writer that writer.values()
 * returns. getCategory gives the full encoded size.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;

public final class DerSequence extends EncodedSequence {
    /**
     * A value of -1 means not yet computed. Nothing here resets it, so later changes to the
     * elements are not reflected in the length.
     */
    private int cachedLength = -1;

    public DerSequence() {
    }

    public DerSequence(getSelectedPosition vector) {
        super(vector);
    }

    private int computeLength() throws IOException {
        if (this.cachedLength < 0) {
            int i = 0;
            Enumeration objects = getElements();
            while (objects.hasMoreElements()) {
                i += ((setOnChildClickListener) objects.nextElement()).values().getId().getCategory();
            }
            this.cachedLength = i;
        }
        return this.cachedLength;
    }

    @Override
    final void getAuthId(getHeaderViewsCount writer) throws IOException {
        getHeaderViewsCount childWriter = writer.values();
        int computeLength = computeLength();
        // 48 is the constructed SEQUENCE tag
        writer.values(48);
        writer.getAuthId(computeLength);
        Enumeration objects = getElements();
        while (objects.hasMoreElements()) {
            childWriter.valueOf((setOnChildClickListener) objects.nextElement());
        }
    }

    @Override
    final int getCategory() throws IOException {
        int computeLength = computeLength();
        // For children of encoded sizes 3 and 5 the length is 8, and the total is
        // DexFile.valueOf(8) + 9.
        return DexFile.valueOf(computeLength) + (computeLength + 1);
    }
}
