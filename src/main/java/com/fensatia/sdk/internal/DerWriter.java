/*
 * Writes an encodable by asking values().getId() for the object to emit and letting it write
 * itself to this writer; a null encodable raises IOException.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.io.OutputStream;

public final class DerWriter extends getHeaderViewsCount {
    public DerWriter(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public final void valueOf(setOnChildClickListener encodable) throws IOException {
        if (encodable != null) {
            encodable.values().getId().getAuthId(this);
            return;
        }
        throw new IOException("null object detected");
    }
}
