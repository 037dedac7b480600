package com.fensatia.sdk.internal;

import java.io.InputStream;

/**
 * A stream over part of another: in is the stream read, valueOf() how many bytes this part may
 * still hold at most.
 */
abstract class getView extends InputStream {
    protected final InputStream in;
    private final int limit;

    getView(InputStream in, int limit) {
        this.in = in;
        this.limit = limit;
    }

    int valueOf() {
        return limit;
    }

    /**
     * Called when this part's content has ended: an enclosing indefinite-length stream may end on
     * its own 00 00 marker again.
     */
    void notifyEnd() {
        if (in instanceof IndefiniteLengthStream) {
            ((IndefiniteLengthStream) in).endOnZeroPair = true;
        }
    }
}
