package com.fensatia.sdk.internal;

import java.io.IOException;
import java.io.OutputStream;

public final class DerWriter extends AsnWriter {
    public DerWriter(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public final void writeObject(AsnEncodable encodable) throws IOException {
        if (encodable != null) {
            encodable.toPrimitive().toDer().encode(this);
            return;
        }
        throw new IOException("null object detected");
    }
}
