/*
 * Writes ASN.1 DER elements to an underlying stream as tag, length and content bytes. writeLength
 * emits the short or long length form, and each element writer emits its tag byte and then calls
 * writeLength before copying the content. writeOid builds the object identifier body in a memory
 * buffer first, because its length has to be written before any body byte.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

public final class DerOutputStream extends FilterOutputStream {
    public DerOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    // Writes the value as base-128 digits, high bit set on all but the last
    private static void writeBase128(OutputStream outputStream, long value) throws IOException {
        // Each threshold is a power of 128 and larger values pass through every smaller branch, so
        // digits come out most significant first; 300 gives 0x82 then 0x2C. The int cast keeps
        // extra high bits, but write(int) keeps only the low eight and bit 7 is forced on.
        if (value >= 128) {
            if (value >= 16384) {
                if (value >= 2097152) {
                    if (value >= 268435456) {
                        if (value >= 34359738368L) {
                            if (value >= 4398046511104L) {
                                if (value >= 562949953421312L) {
                                    if (value >= 72057594037927936L) {
                                        outputStream.write(((int) (value >> 56)) | 128);
                                    }
                                    outputStream.write(((int) (value >> 49)) | 128);
                                }
                                outputStream.write(((int) (value >> 42)) | 128);
                            }
                            outputStream.write(((int) (value >> 35)) | 128);
                        }
                        outputStream.write(((int) (value >> 28)) | 128);
                    }
                    outputStream.write(((int) (value >> 21)) | 128);
                }
                outputStream.write(((int) (value >> 14)) | 128);
            }
            outputStream.write(((int) (value >> 7)) | 128);
        }
        outputStream.write(((int) value) & 127);
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        // Passes whole arrays straight to the wrapped stream instead of FilterOutputStream's
        // byte-at-a-time default.
        this.out.write(bytes, 0, bytes.length);
    }

    @Override
    public final void write(byte[] bytes, int i, int i2) throws IOException {
        this.out.write(bytes, i, i2);
    }

    public final void writeOid(java.lang.String str) throws IOException {
        byte[] encoded;
        OidTokenizer tokenizer = new OidTokenizer(str);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        OutputStream wrapper = new DerOutputStream(byteArrayOutputStream);
        // The first two arcs share one value, first*40 + second, so 1.2.840 starts with 42 and
        // then encodes 840 as 0x86 0x48.
        writeBase128(byteArrayOutputStream, Integer.parseInt(tokenizer.nextToken()) * 40 + Integer.parseInt(tokenizer.nextToken()));
        while (tokenizer.hasMoreTokens()) {
            java.lang.String token = tokenizer.nextToken();
            // Tokens shorter than 18 characters fit in a long; longer ones go through BigInteger.
            if (token.length() < 18) {
                writeBase128(byteArrayOutputStream, Long.parseLong(token));
            } else {
                BigInteger bigInteger = new BigInteger(token);
                // Number of seven-bit digits; only zero gives 0, which is written as a single zero
                // byte.
                int bitLength = (bigInteger.bitLength() + 6) / 7;
                if (bitLength == 0) {
                    byteArrayOutputStream.write(0);
                } else {
                    byte[] digits = new byte[bitLength];
                    bitLength--;
                    // Fills from the last digit backwards with the continuation bit set on each,
                    // then clears it on the final digit.
                    for (int i = bitLength; i >= 0; i--) {
                        digits[i] = (byte) ((bigInteger.intValue() & 127) | 128);
                        bigInteger = bigInteger.shiftRight(7);
                    }
                    digits[bitLength] = (byte) (digits[bitLength] & 127);
                    byteArrayOutputStream.write(digits);
                }
            }
        }
        wrapper.close();
        encoded = byteArrayOutputStream.toByteArray();
        // Tag 6 is OBJECT IDENTIFIER.
        write(6);
        writeLength(encoded.length);
        write(encoded);
    }

    public final void writeContextPrimitive2(byte[] bytes) throws IOException {
        // Tag 0x82 is context-specific primitive [2]; null content is written as a zero length.
        this.out.write(130);
        if (bytes != null) {
            writeLength(bytes.length);
            write(bytes);
            return;
        }
        writeLength(0);
    }

    public final void writeBitString(byte[] bytes) throws IOException {
        byte[] padded = new byte[(bytes.length + 1)];
        // The leading byte counts unused bits in the last byte, always zero here since whole bytes
        // are passed in.
        padded[0] = 0;
        java.lang.System.arraycopy(bytes, 0, padded, 1, bytes.length);
        write(3);
        writeLength(padded.length);
        write(padded);
    }

    public final void writeLength(int i) throws IOException {
        // Up to 127 fits the one-byte short form. Longer lengths count their bytes first: 300
        // needs two, so it writes 0x82, 0x01, 0x2C.
        if (i > 127) {
            int i2 = 1;
            for (int i3 = i >>> 8; i3 != 0; i3 >>>= 8) {
                i2++;
            }
            write((byte) (i2 | 128));
            int i4 = (i2 - 1) * 8;
            while (i4 >= 0) {
                write((byte) (i >> i4));
                i4 -= 8;
            }
            return;
        }
        write((byte) i);
    }

    public final void writeContextTag0(byte[] bytes) throws IOException {
        // Tag 0xA0 is context-specific constructed [0]; null or empty content gives a zero length.
        this.out.write(160);
        if (bytes == null || bytes.length == 0) {
            writeLength(0);
            return;
        }
        writeLength(bytes.length);
        write(bytes);
    }

    public final void writeSet(byte[] bytes) throws IOException {
        // Tag 0x31 is a constructed SET, and the bytes must already be encoded members.
        this.out.write(49);
        if (bytes == null || bytes.length == 0) {
            writeLength(0);
            return;
        }
        writeLength(bytes.length);
        write(bytes);
    }
}
