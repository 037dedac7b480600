/*
 * Output stream that buffers all writes in memory. Each flush sends the buffer to the wrapped
 * stream, flushes it, and empties the buffer.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class getEvent extends ByteArrayOutputStream {
    protected OutputStream out;

    public getEvent(OutputStream outputStream) {
        this.out = outputStream;
    }

    public final void flush() throws IOException {
        this.out.write(this.buf, 0, this.count);
        this.out.flush();
        // Resetting the count keeps the same bytes from being sent again on the next flush; the
        // array itself is reused.
        this.count = 0;
    }

    public final void close() throws IOException {
        // Only closes the wrapped stream; bytes written since the last flush are not sent.
        this.out.close();
    }
}
