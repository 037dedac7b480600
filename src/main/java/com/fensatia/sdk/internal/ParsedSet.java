/*
 * getCategory predicts the byte count of the SET and getAuthId writes it. Both walk items in the
 * same order, so the two must stay in step.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A SET in BER's indefinite-length form: 0x31 0x80, the elements, then 00 00.
 */
public final class ParsedSet extends setItemsCanFocus {
    ParsedSet(getSelectedPosition vector) {
        super(vector);
    }

    @Override
    final int getCategory() throws IOException {
        int length = 0;
        Enumeration e = items.elements();
        while (e.hasMoreElements()) {
            length += ((setOnChildClickListener) e.nextElement()).values().getCategory();
        }
        // Two header bytes and two end bytes are added, so elements of 3 and 5 bytes give 12.
        return length + 4;
    }

    @Override
    final void getAuthId(getHeaderViewsCount out) throws IOException {
        out.values(49);
        out.values(128);
        Enumeration e = items.elements();
        while (e.hasMoreElements()) {
            out.valueOf((setOnChildClickListener) e.nextElement());
        }
        // Two zero bytes close the indefinite-length content.
        out.values(0);
        out.values(0);
    }
}
