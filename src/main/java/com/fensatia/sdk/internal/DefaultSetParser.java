package com.fensatia.sdk.internal;

import java.io.IOException;

public final class DefaultSetParser implements SetParser {
    private StreamParser obj;

    DefaultSetParser(StreamParser obj) {
        this.obj = obj;
    }

    @Override
    public final EncodedPrimitive loadObject()
            throws IOException {
        return new ParsedSet(obj.readVector());
    }

    @Override
    public final EncodedPrimitive toPrimitive() {
        try {
            return loadObject();
        } catch (IOException ex) {
            throw new IllegalStateException(ex.getMessage());
        }
    }
}
