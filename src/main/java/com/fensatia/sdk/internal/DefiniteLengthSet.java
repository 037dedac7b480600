package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;

public final class DefiniteLengthSet extends EncodableSet {
    private int cachedSize = -1;

    private int computeSize() throws IOException {
        if (cachedSize < 0) {
            int size = 0;
            Enumeration e = items.elements();
            while (e.hasMoreElements()) {
                Encodable val = (Encodable) e.nextElement();
                size += val.toPrimitive().toCanonical().encodedLength();
            }
            cachedSize = size;
        }
        return cachedSize;
    }


    @Override
    final void encode(EncodingOutputStream out) throws IOException {
        EncodingOutputStream o = out.subStream();

        int size = computeSize();
        out.writeByte(49);
        out.writeLength(size);

        Enumeration e = items.elements();
        while (e.hasMoreElements()) {
            Encodable val = (Encodable) e.nextElement();
            o.writeObject(val);
        }
    }

    public DefiniteLengthSet() {
    }

    DefiniteLengthSet(EncodableVector v) {
        super(v);
    }

    public DefiniteLengthSet(Encodable elt) {
        super(elt);
    }

    public DefiniteLengthSet(Encodable[] elts) {
        super(elts);
    }

    @Override
    final int encodedLength() throws IOException {
        int sum = computeSize();
        return EncodingSizes.lengthSize(sum) + 1 + sum;
    }
}
