/*
 * Decodes one DER value per call from a byte stream. It reads the identifier byte and any high tag
 * digits, then the length through readLength, then exactly that many content bytes, and picks the
 * object to build from the class bits and the universal tag number. SEQUENCE, SET and constructed
 * context-tagged values recurse through readAll. readAll runs a fresh reader over the content
 * already read, with that content's length as its limit, so a nested value cannot claim more bytes
 * than its parent held.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The ASN.1 input stream: readObject() reads the next DER value into the ASN.1 classes, or gives
 * null at the end. values is how many bytes its content may span (DexFile reads it as the stream's
 * limit); a tag without a class here is an IOException.
 */
class setGroupIndicator extends FilterInputStream {
    final int values;

    setGroupIndicator(InputStream in, int limit) {
        super(in);
        this.values = limit;
    }

    setGroupIndicator(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), bytes.length);
    }

    setSelectionAfterHeaderView readObject() throws IOException {
        // A missing identifier byte is a normal end, not an error; this null is what ends the
        // loops in readAll.
        final int tag = in.read();
        if (tag < 0) {
            return null;
        }
        int tagNo = tag & 0x1f;
        if (tagNo == 0x1f) {
            // high tag number: base-128 digits, the last one without bit 8
            tagNo = 0;
            int b;
            do {
                b = in.read();
                if (b < 0) {
                    throw new EOFException("EOF found inside tag value.");
                }
                // Example: digits 0x81 0x01 give (1 << 7) | 1 = 129.
                tagNo = (tagNo << 7) | (b & 0x7f);
            } while ((b & 0x80) != 0);
        }
        final int length = readLength();
        // A declared length above the limit is rejected before any content is read.
        if (length > values) {
            throw new IOException("corrupted stream - out of bounds length found");
        }
        final byte[] content = in.readNBytes(length);
        if (content.length < length) {
            throw new EOFException("object truncated by " + (length - content.length));
        }
        final boolean constructed = (tag & 0x20) != 0;
        // Bit 0x40 marks application class, or private class when 0x80 is also set; both keep the
        // raw content unparsed.
        if ((tag & 0x40) != 0) {
            return new TaggedContent(constructed, tagNo, content);
        }
        // Context-specific class. A primitive value keeps its bytes as a SimpleBinaryValue. A
        // constructed value with exactly one element is wrapped with true around that element;
        // otherwise its elements go into a DerSequence wrapped with false.
        if ((tag & 0x80) != 0) {
            if (!constructed) {
                return new OverflowIconWriter(false, tagNo, new SimpleBinaryValue(content));
            }
            final getSelectedPosition elements = readAll(content);
            if (elements.getChallenge.size() == 1) {
                return new OverflowIconWriter(true, tagNo, (setOnChildClickListener) elements.getChallenge.elementAt(0));
            }
            return new OverflowIconWriter(false, tagNo, new DerSequence(elements));
        }
        // Only OCTET STRING (4), SEQUENCE (16) and SET (17) may be constructed here.
        if (constructed && tagNo != 4 && tagNo != 16 && tagNo != 17) {
            throw new IOException("unsupported constructed tag " + tagNo);
        }
        // ASN.1 universal tag numbers: 1 BOOLEAN, 2 INTEGER, 6 OBJECT IDENTIFIER, 12 UTF8String,
        // 18 NumericString, 20 TeletexString, 23 UTCTime, 26 VisibleString, 27 GeneralString.
        switch (tagNo) {
            case 1:
                return setLogoDescription.valueOf(content);
            case 2:
                return new ByteArrayInteger(content);
            case 4:
                // A constructed OCTET STRING holds nested values; every byte read through a
                // ChainedInputStream over a reader of them goes into one value.
                if (constructed) {
                    return new getOverscrollFooter(new ChainedInputStream(new setGroupIndicator(content)).readAllBytes());
                }
                return new SimpleBinaryValue(content);
            case 6:
                return new ObjectId(content);
            case 12:
                return new Utf8StringValue(content);
            case 16:
                return new DerSequence(readAll(content));
            case 17:
                return new DerSet(readAll(content));
            case 18:
                return new getNavigationContentDescription(content);
            case 20:
                return new TeletexString(content);
            case 23:
                return new BytesValue(content);
            case 26:
                return new DerVisibleString(content);
            case 27:
                return new GeneralStringValue(content);
            default:
                throw new IOException("unknown tag " + tagNo + " encountered");
        }
    }

    private int readLength() throws IOException {
        int length = in.read();
        if (length < 0) {
            throw new EOFException("EOF found when length expected");
        }
        // Long form: the low seven bits count the length bytes, and 0 (indefinite length) or more
        // than four are refused. Example: 0x82 0x01 0x00 gives 256.
        if (length > 127) {
            int count = length & 0x7f;
            if (count == 0 || count > 4) {
                throw new IOException("DER length of " + count + " bytes not supported");
            }
            length = 0;
            while (count-- > 0) {
                final int b = in.read();
                if (b < 0) {
                    throw new EOFException("EOF found reading length");
                }
                length = (length << 8) | b;
            }
            // Four length bytes with the top bit set, such as 0x84 0x80 0x00 0x00 0x00, overflow
            // the int to a negative number.
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
        }
        return length;
    }

    private static getSelectedPosition readAll(byte[] content) throws IOException {
        final getSelectedPosition elements = new getSelectedPosition();
        final setGroupIndicator reader = new setGroupIndicator(content);
        setSelectionAfterHeaderView element;
        while ((element = reader.readObject()) != null) {
            elements.getChallenge.addElement(element);
        }
        return elements;
    }
}
