package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writer side of getEmCertId's frames: bytes are buffered, and flush() sends them as frames of
 * 0x7E, a 12-byte header carrying the payload length little-endian in bytes 10-11 (bytes 0-9 are
 * zero), the payload and 0x7E. A buffer over 65535 bytes goes out as several frames.
 */
public final class FramedOutputStream extends ByteArrayOutputStream {
    protected OutputStream out;

    public FramedOutputStream(OutputStream outputStream) {
        this.out = outputStream;
    }

    public final synchronized void flush() throws IOException {
        int offset = 0;
        while (offset < this.count) {
            int length = Math.min(this.count - offset, 65535);
            byte[] header = new byte[12];
            header[10] = (byte) length;
            header[11] = (byte) (length >> 8);
            this.out.write(126);
            this.out.write(header);
            this.out.write(this.buf, offset, length);
            this.out.write(126);
            offset += length;
        }
        this.count = 0;
        this.out.flush();
    }

    public final void close() throws IOException {
        try {
            flush();
        } finally {
            this.out.close();
        }
    }
}
