package com.fensatia.sdk.internal;

import java.io.IOException;
import java.io.InputStream;

/**
 * The ASN.1 stream parser under a constructed value's parser: getChallenge() reads the values of
 * the content, up to its end, into an element vector.
 */
class setDividerHeight {
    private final setGroupIndicator in;

    setDividerHeight(InputStream in, int limit) {
        this.in = new setGroupIndicator(in, limit);
    }

    getSelectedPosition getChallenge() throws IOException {
        getSelectedPosition elements = new getSelectedPosition();
        setSelectionAfterHeaderView element;
        while ((element = in.readObject()) != null) {
            elements.getChallenge.addElement(element);
        }
        return elements;
    }
}
