/*
 * Writes ASN.1 tag and length headers to a shared OutputStream; values() and AppMultifactor() wrap
 * the same stream in other writers, and valueOf lets an object encode itself into this writer.
 * Most single bytes pass through values(int), so subclasses such as the inner getAuthId can filter
 * output by overriding it.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.io.OutputStream;

public class getHeaderViewsCount {
    OutputStream valueOf;

    public getHeaderViewsCount(OutputStream out) {
        this.valueOf = out;
    }

    getHeaderViewsCount values() {
        return new DerWriter(valueOf);
    }

    getHeaderViewsCount AppMultifactor() {
        return new getContentInsetEnd(valueOf);
    }

    // Short form below 128, otherwise a count byte followed by the big-endian length bytes.
    final void getAuthId(int aLength) throws IOException {
        if (aLength > 127) {
            int max = 1;
            // Counts the length bytes: 300 (0x12C) shifts to 1 then 0, so max is 2 and the output
            // is 0x82 0x01 0x2C.
            for (int i = aLength; (i >>>= 8) != 0; ++max) {
            }

            values((byte) (0x80 | max));
            for (int i = (max - 1) * 8; i >= 0; i -= 8)
                values((byte) (aLength >> i));
            return;
        }
        values((byte) aLength);
    }

    // Tag numbers of 31 and above use the high-tag-number form with base-128 continuation bytes.
    final void AppMultifactor(int aValue, int aLength) throws IOException {
        if (aLength < 31) {
            values((aValue | aLength));
            return;
        }
        values((aValue | 0x1f));
        if (aLength < 128) {
            values(aLength);
        } else {
            // Splits the tag into 7-bit groups from the buffer's end, setting the high bit on all
            // but the last: 200 gives 0x81 0x48, written directly to the stream rather than
            // through values(int).
            byte[] bitBuffer = new byte[5];
            int len = bitBuffer.length;
            bitBuffer[--len] = (byte) (aLength & 0x7f);
            do {
                aLength >>= 7;
                bitBuffer[--len] = (byte) ((aLength & 0x7f) | 0x80);
            } while (aLength > 127);
            valueOf.write(bitBuffer, len, bitBuffer.length - len);
        }
    }

    public void valueOf(setOnChildClickListener aMessage) throws IOException {
        if (aMessage == null)
            throw new IOException("null object detected");
        aMessage.values().getAuthId(this);
    }

    void values(int v) throws IOException {
        valueOf.write(v);
    }

    final class getAuthId extends getHeaderViewsCount {
        /**
         * Only the first byte passed to values(int) is dropped.
         */
        private boolean skipFirst = true;

        public getAuthId(OutputStream out) {
            super(out);
        }

        @Override
        public final void values(int v) throws IOException {
            if (skipFirst)
                skipFirst = false;
            else
                super.values(v);
        }
    }
}
