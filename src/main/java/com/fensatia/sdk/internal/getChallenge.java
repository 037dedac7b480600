package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Reads one ASN.1 DER value from the stream (and no byte past it): SEQUENCE and SET as Vector,
 * INTEGER as BigInteger, BOOLEAN as Boolean, OBJECT IDENTIFIER as its dotted String, NULL as null,
 * OCTET STRING as byte[], BIT STRING as byte[] without the unused-bits byte, the string types as
 * String, UTCTime and GeneralizedTime as Date, and a context-specific tag as values (tag number and
 * its content). Read deep, every level is decoded; read shallow, the elements of the outer
 * SEQUENCE or SET (and the content of a constructed tag) stay their raw DER bytes.
 */
public final class getChallenge {
    private final DataInputStream in;

    public getChallenge(InputStream stream) {
        this.in = new DataInputStream(stream);
    }

    public java.lang.Object getAuthId() throws IOException {
        return getAuthId(true);
    }

    public java.lang.Object getAuthId(boolean deep) throws IOException {
        final int tag = in.readUnsignedByte();
        final byte[] content = new byte[readLength()];
        in.readFully(content);
        return decode(tag, content, deep);
    }

    private int readLength() throws IOException {
        int length = in.readUnsignedByte();
        if (length > 127) {
            int count = length & 127;
            if (count == 0 || count > 4) {
                throw new IOException("Unsupported DER length.");
            }
            length = 0;
            while (count-- > 0) {
                length = (length << 8) | in.readUnsignedByte();
            }
        }
        return length;
    }

    private static java.lang.Object decode(int tag, byte[] content, boolean deep) throws IOException {
        if ((tag & 0xc0) == 0x80) {
            if ((tag & 0x20) == 0) {
                return new values(tag & 0x1f, content);
            }
            return new values(tag & 0x1f, deep ? new getChallenge(new ByteArrayInputStream(content)).getAuthId(true) : content);
        }
        switch (tag) {
            case 0x01:
                return Boolean.valueOf(content.length > 0 && content[0] != 0);
            case 0x02:
                return new BigInteger(content);
            case 0x03:
                final byte[] bits = new byte[content.length - 1];
                java.lang.System.arraycopy(content, 1, bits, 0, bits.length);
                return bits;
            case 0x04:
                return content;
            case 0x05:
                return null;
            case 0x06:
                return oid(content);
            case 0x0c:
                return new java.lang.String(content, "UTF-8");
            case 0x12:
            case 0x13:
            case 0x14:
            case 0x16:
            case 0x1a:
                return new java.lang.String(content, "ISO-8859-1");
            case 0x1e:
                return new java.lang.String(content, "UTF-16BE");
            case 0x17:
                return time(content, "yyMMddHHmmss");
            case 0x18:
                return time(content, "yyyyMMddHHmmss");
            case 0x30:
            case 0x31:
                final Vector elements = new Vector();
                final ByteArrayInputStream stream = new ByteArrayInputStream(content);
                final getChallenge reader = new getChallenge(stream);
                while (stream.available() > 0) {
                    if (deep) {
                        elements.addElement(reader.getAuthId(true));
                    } else {
                        elements.addElement(reader.raw());
                    }
                }
                return elements;
            default:
                throw new IOException("Unsupported DER tag: " + tag);
        }
    }

    // The next value with its tag and length, undecoded.
    private byte[] raw() throws IOException {
        final int tag = in.readUnsignedByte();
        final int length = readLength();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final DerOutputStream der = new DerOutputStream(out);
        der.write(tag);
        der.writeLength(length);
        final byte[] content = new byte[length];
        in.readFully(content);
        der.write(content);
        der.flush();
        return out.toByteArray();
    }

    private static java.lang.String oid(byte[] content) throws IOException {
        if (content.length == 0) {
            throw new EOFException("Empty object identifier.");
        }
        final StringBuilder text = new StringBuilder();
        long value = 0;
        boolean first = true;
        for (int i = 0; i < content.length; i++) {
            value = (value << 7) | (content[i] & 0x7f);
            if ((content[i] & 0x80) == 0) {
                if (first) {
                    final int root = value < 80 ? (int) (value / 40) : 2;
                    text.append(root).append('.').append(value - 40L * root);
                    first = false;
                } else {
                    text.append('.').append(value);
                }
                value = 0;
            }
        }
        return text.toString();
    }

    private static Date time(byte[] content, java.lang.String pattern) throws IOException {
        java.lang.String text = new java.lang.String(content, "ISO-8859-1");
        if (text.endsWith("Z")) {
            text = text.substring(0, text.length() - 1);
        }
        final SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A two-digit UTCTime year of 50 to 99 is 19xx, 00 to 49 is 20xx.
        format.set2DigitYearStart(new Date(-631152000000L));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new IOException("Bad DER time: " + text);
        }
    }
}
