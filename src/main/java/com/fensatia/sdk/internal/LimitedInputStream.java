package com.fensatia.sdk.internal;

import java.io.InputStream;

abstract class LimitedInputStream extends InputStream {
    private int limit;
    protected final InputStream wrapped;

    /**
     * Has an effect only when the wrapped stream is a getContentInsetStartWithNavigation;
     * otherwise it does nothing.
     */
    protected final void finish() {
        InputStream inputStream = this.wrapped;
        if (inputStream instanceof getContentInsetStartWithNavigation) {
            getContentInsetStartWithNavigation stream = (getContentInsetStartWithNavigation) inputStream;
            // The flag is set before values() runs.
            stream.AppMultifactor = true;
            stream.values();
        }
    }

    LimitedInputStream(InputStream inputStream, int limit) {
        this.wrapped = inputStream;
        this.limit = limit;
    }

    int getLimit() {
        return this.limit;
    }
}
