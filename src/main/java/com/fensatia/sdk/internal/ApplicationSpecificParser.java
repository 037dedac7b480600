package com.fensatia.sdk.internal;

import java.io.IOException;

public final class ApplicationSpecificParser implements ObjectParser {
    private final int id;
    private final StreamParser provider;

    ApplicationSpecificParser(int i, StreamParser parser) {
        this.id = i;
        this.provider = parser;
    }

    @Override
    public final DerPrimitive readObject() throws IOException {
        // Every call reads a whole element vector from the stream parser.
        return new ApplicationSpecificObject(this.id, this.provider.readVector());
    }

    @Override
    public final DerPrimitive toPrimitive() {
        try {
            return readObject();
        } catch (IOException e) {
            // toPrimitive declares no checked exception, so the IOException is rethrown as an
            // unchecked ParsingException, keeping its message and cause.
            throw new ParsingException(e.getMessage(), e);
        }
    }
}
