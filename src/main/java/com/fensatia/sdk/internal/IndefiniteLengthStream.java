/*
 * Reads content until a pair of zero bytes arrives, or straight through when endOnZeroPair is
 * false. The constructor fills first and second with two bytes, and read() returns first and
 * shifts in one new byte. checkForEnd sets endReached and calls notifyEnd once when the held pair
 * is 0, 0. The bulk read uses its own path only when that check is off and at least 3 bytes are
 * requested.
 */
package com.fensatia.sdk.internal;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

// Keeps two bytes of look-ahead so that a pair of zero bytes can mark the end of the content.
final class IndefiniteLengthStream extends LimitedInputStream {
    private int first;
    /**
     * When false, zero pairs no longer end the stream and bulk reads copy data directly.
     */
    boolean endOnZeroPair = true;
    private boolean endReached = false;
    private int second;

    IndefiniteLengthStream(InputStream inputStream, int limit) throws IOException {
        super(inputStream, limit);
        this.first = inputStream.read();
        this.second = inputStream.read();
        // Fewer than two available bytes raises EOFException, since both held bytes must be
        // present before anything is returned.
        if (this.second < 0) {
            throw new EOFException();
        }
        checkForEnd();
    }

    @Override
    public final int read() throws IOException {
        // For input 05 00 00, the held bytes start as 05 and 00. The first read returns 05 and the
        // held pair becomes 00, 00, so the next read returns -1; the two zeros are consumed but
        // never returned.
        if (checkForEnd()) {
            return -1;
        }
        int read = this.in.read();
        // The underlying stream ending before the zero pair is an error, not a normal end.
        if (read < 0) {
            throw new EOFException();
        }
        int i = this.first;
        this.first = this.second;
        this.second = read;
        return i;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.endOnZeroPair || length < 3) {
            return super.read(buffer, offset, length);
        }
        if (this.endReached) {
            return -1;
        }
        // Data goes in after two reserved slots, the held bytes fill those slots, and two fresh
        // bytes are held, hence the result read + 2.
        int read = this.in.read(buffer, offset + 2, length - 2);
        if (read < 0) {
            throw new EOFException();
        }
        buffer[offset] = (byte) this.first;
        buffer[offset + 1] = (byte) this.second;
        this.first = this.in.read();
        this.second = this.in.read();
        // A refill that reaches the end throws EOFException even though this call has already
        // filled the buffer.
        if (this.second >= 0) {
            return read + 2;
        }
        throw new EOFException();
    }

    final boolean checkForEnd() {
        // endReached is never cleared, so once it is set every later read returns -1 and notifyEnd
        // runs at most once.
        if (!this.endReached && this.endOnZeroPair && this.first == 0 && this.second == 0) {
            this.endReached = true;
            notifyEnd();
        }
        return this.endReached;
    }
}
