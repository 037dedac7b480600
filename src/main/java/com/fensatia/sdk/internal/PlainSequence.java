/*
 * Encodes a SEQUENCE in definite-length form. getCategory and getAuthId share one cached body
 * length, so the header length matches the bytes that follow.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A SEQUENCE in definite-length (DL) form: tag 48, the length, then each element's toPlain() form.
 */
public final class PlainSequence extends EncodedSequence {
    /**
     * -1 means not computed yet. Once set it is never recomputed, so the elements must not change
     * after the first size or encode call.
     */
    private int bodyLength = -1;

    private int bodyLength() throws IOException {
        if (bodyLength < 0) {
            int length = 0;
            Enumeration elements = getElements();
            while (elements.hasMoreElements()) {
                length += ((setOnChildClickListener) elements.nextElement()).values().toPlain().getCategory();
            }
            bodyLength = length;
        }
        return bodyLength;
    }

    @Override
    final void getAuthId(getHeaderViewsCount out) throws IOException {
        getHeaderViewsCount plain = out.AppMultifactor();
        int length = bodyLength();
        out.values(48);
        out.getAuthId(length);
        Enumeration elements = getElements();
        while (elements.hasMoreElements()) {
            plain.valueOf((setOnChildClickListener) elements.nextElement());
        }
    }

    @Override
    final int getCategory() throws IOException {
        int length = bodyLength();
        // One tag byte, the size of the length field, then the body. A 10-byte body gives 11 plus
        // DexFile.valueOf(10).
        return 1 + DexFile.valueOf(length) + length;
    }
}
