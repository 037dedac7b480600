/*
 * Enumerates objects decoded from a byte array by setGroupIndicator.readObject, keeping one object
 * read ahead. hasMoreElements reports whether that object is non-null, and nextElement returns it
 * after reading the next one. An IOException becomes a setDivider carrying a malformed DER
 * construction message.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;

final class LazyElementEnumeration implements Enumeration {
    private setGroupIndicator reader;
    private java.lang.Object nextObject;

    public LazyElementEnumeration(byte[] encoded) {
        this.reader = new setGroupIndicator(encoded);
        // Reads the first element eagerly, so malformed input can fail in the constructor.
        this.nextObject = readNext();
    }

    private java.lang.Object readNext() {
        try {
            return this.reader.readObject();
        } catch (IOException e) {
            throw new setDivider(new StringBuilder("malformed DER construction: ").append(e).toString(), e);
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
