package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;

public final class DerSet extends AsnSet {
    private int cachedLength = -1;

    private int computeLength() throws IOException {
        if (this.cachedLength < 0) {
            int i = 0;
            Enumeration elements = this.items.elements();
            while (elements.hasMoreElements()) {
                i += ((AsnEncodable) elements.nextElement()).toPrimitive().toDer().encodedLength();
            }
            this.cachedLength = i;
        }
        return this.cachedLength;
    }

    @Override
    final void encode(AsnWriter writer) throws IOException {
        AsnWriter childWriter = writer.subWriter();
        int computeLength = computeLength();
        // 49 is the constructed SET tag
        writer.writeTag(49);
        writer.writeLength(computeLength);
        Enumeration elements = this.items.elements();
        while (elements.hasMoreElements()) {
            childWriter.writeObject((AsnEncodable) elements.nextElement());
        }
    }

    public DerSet() {
    }

    public DerSet(EncodableVector vector) {
        super(vector);
    }

    @Override
    final int encodedLength() throws IOException {
        int computeLength = computeLength();
        return LengthEncoding.sizeOf(computeLength) + (computeLength + 1);
    }
}
