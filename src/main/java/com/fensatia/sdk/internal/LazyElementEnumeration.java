package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;

final class LazyElementEnumeration implements Enumeration {
    private AsnReader reader;
    private java.lang.Object nextObject;

    public LazyElementEnumeration(byte[] encoded) {
        this.reader = new AsnReader(encoded, (byte) 0);
        this.nextObject = readNext();
    }

    private java.lang.Object readNext() {
        try {
            return this.reader.readObject();
        } catch (IOException e) {
            throw new AsnParsingException(new StringBuilder("malformed DER construction: ").append(e).toString(), e);
        }
    }

    @Override
    public final boolean hasMoreElements() {
        return this.nextObject != null;
    }

    @Override
    public final java.lang.Object nextElement() {
        java.lang.Object obj = this.nextObject;
        this.nextObject = readNext();
        return obj;
    }
}
