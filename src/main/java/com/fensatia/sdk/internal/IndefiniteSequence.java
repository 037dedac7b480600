/*
 * Writes a sequence as the bytes 48 and 128, then each element, then two zero bytes, with no
 * length prefix. getCategory returns the total size of that output.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;

public final class IndefiniteSequence extends EncodedSequence {
    public IndefiniteSequence() {
    }

    public IndefiniteSequence(getSelectedPosition vec) {
        super(vec);
    }

    final int getCategory() throws IOException {
        int length = 0;
        Enumeration e = this.getElements();

        while(e.hasMoreElements()) {
            Object obj = e.nextElement();
            length += ((setOnChildClickListener)obj).values().getCategory();
        }

        // The 4 accounts for the two leading bytes and the two closing zero bytes, so two elements
        // of 3 and 5 bytes give 12.
        length += 4;
        return length;
    }

    final void getAuthId(getHeaderViewsCount out) throws IOException {
        out.values(48);
        out.values(128);
        Enumeration e = this.getElements();

        while(e.hasMoreElements()) {
            out.valueOf((setOnChildClickListener)e.nextElement());
        }

        out.values(0);
        out.values(0);
    }
}
