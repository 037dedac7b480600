/*
 * Bounds reads from the enclosing stream to one value's declared content length and counts down
 * the bytes still owed, so reading stops at the value's boundary instead of running into whatever
 * follows. notifyEnd is called whenever the count reaches zero, whether by single-byte reads, bulk
 * reads, getAuthId or a zero length at construction.
 */
package com.fensatia.sdk.internal;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The content of a definite-length value: reads at most its length from the enclosing stream and
 * reports its end (notifyEnd) when that is reached; getAuthId() reads what is left as one array.
 */
class setContentInsetStartWithNavigation extends LimitedInputStream {
    private final int length;
    private int remaining;

    setContentInsetStartWithNavigation(InputStream in, int length) {
        super(in, length);
        this.length = length;
        this.remaining = length;
        // An empty value has no bytes to read, so its end is reported at once.
        if (length == 0) {
            notifyEnd();
        }
    }

    @Override
    int valueOf() {
        return remaining;
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int b = in.read();
        if (b < 0) {
            // The enclosing stream ran dry before the declared length; the message gives how many
            // bytes were still owed.
            throw new EOFException("DEF length " + length + " object truncated by " + remaining);
        }
        if (--remaining == 0) {
            notifyEnd();
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        if (remaining == 0) {
            return -1;
        }
        // Capping the request at remaining keeps a large buffer from taking bytes that belong to
        // the next value.
        int read = in.read(buffer, offset, Math.min(count, remaining));
        if (read < 0) {
            throw new EOFException("DEF length " + length + " object truncated by " + remaining);
        }
        if ((remaining -= read) == 0) {
            notifyEnd();
        }
        return read;
    }

    byte[] getAuthId() throws IOException {
        byte[] bytes = in.readNBytes(remaining);
        // readNBytes stops early only at end of stream, so a shorter array means the value was cut
        // off.
        if (bytes.length < remaining) {
            throw new EOFException("DEF length " + length + " object truncated by " + (remaining - bytes.length));
        }
        remaining = 0;
        notifyEnd();
        return bytes;
    }
}
