package com.fensatia.sdk.internal;

import java.io.InputStream;

abstract class LimitedInputStream extends InputStream {
    private int limit;
    protected final InputStream in;

    /**
     * Has an effect only when the wrapped stream is an IndefiniteLengthStream;
     * otherwise it does nothing.
     */
    protected final void notifyEnd() {
        InputStream inputStream = this.in;
        if (inputStream instanceof IndefiniteLengthStream) {
            IndefiniteLengthStream stream = (IndefiniteLengthStream) inputStream;
            // The flag is set before checkForEnd() runs.
            stream.endOnZeroPair = true;
            stream.checkForEnd();
        }
    }

    LimitedInputStream(InputStream inputStream, int limit) {
        this.in = inputStream;
        this.limit = limit;
    }

    int valueOf() {
        return this.limit;
    }
}
