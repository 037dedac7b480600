package com.fensatia.sdk.internal;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The definite-length (DL) stream: every value is written in its toPlain() form.
 */
class getContentInsetEnd extends getHeaderViewsCount {
    getContentInsetEnd(OutputStream out) {
        super(out);
    }

    @Override
    public void valueOf(setOnChildClickListener obj) throws IOException {
        if (obj == null) {
            throw new IOException("null object detected");
        }
        obj.values().toPlain().getAuthId(this);
    }
}
