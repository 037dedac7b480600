package com.fensatia.sdk.internal;

import java.io.IOException;

public final class DefiniteTaggedObject extends TaggedObject {
    private static final byte[] emptyBytes = new byte[0];

    @Override
    final void encode(EncodingOutputStream os) throws IOException {
        if (!empty) {
            EncodedPrimitive val = obj.toPrimitive().toDefinite();

            if (explicit) {
                os.writeTag(160, tagNo);
                os.writeLength(val.encodedLength());
                os.writeObject(val);
            } else {
                os.writeTag(val.isConstructed()
                        ? 160 : 128, tagNo);
                if (val == null) {
                    throw new IOException("null object detected");
                }

                val.encode(os.new ContentStream(os.out));
            }
        } else {
            byte[] bytes = emptyBytes;
            int tag = tagNo;

            os.writeTag(160, tag);
            os.writeLength(bytes.length);
            os.out.write(bytes);
        }
    }


    public DefiniteTaggedObject(boolean explicit, int tagNo, Encodable obj) {
        super(explicit, tagNo, obj);
    }

    @Override
    final int encodedLength() throws IOException {
        if (!empty) {
            int length = obj.toPrimitive().toDefinite().encodedLength();

            if (explicit) {
                return EncodingSizes.tagSize(tagNo) + EncodingSizes.lengthSize(length) + length;
            }

            return EncodingSizes.tagSize(tagNo) + length - 1;
        } else {
            int length = 0 + 0 - 0;

            return EncodingSizes.tagSize(tagNo) + length + 1;
        }
    }

    @Override
    final boolean isConstructed() {
        if (!empty) {
            if (explicit) {
                return true;
            }
            return obj.toPrimitive().toDefinite().isConstructed();
        }
        return true;
    }
}
