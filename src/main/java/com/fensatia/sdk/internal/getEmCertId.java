/*
 * Input stream that unwraps frames from an underlying stream and gives callers only their
 * payloads. Each time the current payload is used up, fillBuffer replaces the inherited buf, pos
 * and count with the next frame's payload. A frame whose closing byte is wrong is dropped, and the
 * search for a start marker begins again.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class getEmCertId extends ByteArrayInputStream {
    protected InputStream source;

    public getEmCertId(InputStream inputStream) {
        // Starts empty, so the first read or available call fills the buffer from the source.
        super(new byte[0]);
        this.source = inputStream;
    }

    public final int available() {
        // Reports 0 once the source has no further complete frame.
        if (this.pos == this.count && fillBuffer() == -1) {
            return 0;
        }
        return this.count - this.pos;
    }

    public final void close() throws IOException {
        this.source.close();
    }

    public final synchronized int read() {
        if (this.pos == this.count && fillBuffer() == -1) {
            return -1;
        }
        return super.read();
    }

    public final synchronized int read(byte[] buffer, int offset, int length) {
        // A read never crosses a frame: it returns at most the bytes left in the current payload,
        // even if more are requested.
        if (this.pos == this.count && fillBuffer() == -1) {
            return -1;
        }
        return super.read(buffer, offset, length);
    }

    // Frames start and end with 0x7E; the 12-byte header carries the payload length in bytes 10-11.
    private int fillBuffer() {
        try {
            while (true) {
                int marker;
                do {
                    marker = this.source.read();
                    if (marker == -1) {
                        break;
                    }
                } while (marker != 126);
                // The source ended before any start marker was found.
                if (marker < 0) {
                    return -1;
                }
                this.buf = new byte[12];
                int remaining = 12;
                int offset = 0;
                while (remaining > 0) {
                    int read = this.source.read(this.buf, offset, remaining);
                    if (read < 0) {
                        return -1;
                    }
                    offset += read;
                    remaining -= read;
                }
                // Length is little-endian: byte 10 = 0x10 and byte 11 = 0x02 give 0x0210 = 528.
                // The range is 0 to 65535.
                this.count = ((this.buf[11] & 255) << 8) | (this.buf[10] & 255);
                this.pos = 0;
                this.buf = new byte[this.count];
                int bodyRemaining = this.count;
                int bodyOffset = 0;
                while (bodyRemaining > 0) {
                    int read2 = this.source.read(this.buf, bodyOffset, bodyRemaining);
                    if (read2 < 0) {
                        return -1;
                    }
                    bodyOffset += read2;
                    bodyRemaining -= read2;
                }
                // After the payload, the next byte must be 0x7E for the frame to be accepted; any
                // other byte sends the loop back to scan for a new start marker.
                int read3 = this.source.read();
                if (read3 < 0) {
                    return -1;
                }
                if (read3 == 126) {
                    return 0;
                }
            }
        } catch (Exception unused) {
            return -1;
        }
    }
}
