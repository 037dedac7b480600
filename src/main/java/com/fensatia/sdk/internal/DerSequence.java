package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Enumeration;

public final class DerSequence extends AsnSequence {
    private int cachedLength = -1;

    public DerSequence() {
    }

    public DerSequence(EncodableVector vector) {
        super(vector);
    }

    private int computeLength() throws IOException {
        if (this.cachedLength < 0) {
            int i = 0;
            Enumeration objects = getObjects();
            while (objects.hasMoreElements()) {
                i += ((AsnEncodable) objects.nextElement()).toPrimitive().toDer().encodedLength();
            }
            this.cachedLength = i;
        }
        return this.cachedLength;
    }

    @Override
    final void encode(AsnWriter writer) throws IOException {
        AsnWriter childWriter = writer.subWriter();
        int computeLength = computeLength();
        // 48 is the constructed SEQUENCE tag
        writer.writeTag(48);
        writer.writeLength(computeLength);
        Enumeration objects = getObjects();
        while (objects.hasMoreElements()) {
            childWriter.writeObject((AsnEncodable) objects.nextElement());
        }
    }

    @Override
    final int encodedLength() throws IOException {
        int computeLength = computeLength();
        return LengthEncoding.sizeOf(computeLength) + (computeLength + 1);
    }
}
