package com.fensatia.sdk.internal;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the parts that source hands out one after another as one continuous stream. Every object
 * readObject returns must be an getMaxScrollAmount, and a null from readObject ends the chain.
 */
final class ChainedInputStream extends InputStream {
    private final setGroupIndicator source;
    private InputStream current;
    private boolean first = true;

    ChainedInputStream(final setGroupIndicator source) {
        this.source = source;
    }

    @Override
    public final int read() throws IOException {
        // When first is false and current is null, the chain has already ended, so further reads
        // return -1 without calling source again.
        if (current == null) {
            if (!first) {
                return -1;
            }
            getMaxScrollAmount holder = (getMaxScrollAmount) source.readObject();
            if (holder == null) {
                return -1;
            }
            first = false;
            current = holder.valueOf();
        }
        while (true) {
            final int read = current.read();
            // The end of one part is not the end of this stream. It moves to the next part and
            // returns -1 only when readObject gives null.
            if (read < 0) {
                final getMaxScrollAmount next = (getMaxScrollAmount) this.source.readObject();
                if (next != null) {
                    current = next.valueOf();
                    continue;
                }
                this.current = null;
                return -1;
            }
            return read;
        }
    }

    @Override
    public final int read(final byte[] array, final int off, final int len) throws IOException {
        if (current == null) {
            if (!first) {
                return -1;
            }
            final getMaxScrollAmount next = (getMaxScrollAmount) source.readObject();
            if (next == null) {
                return -1;
            }
            first = false;
            current = next.valueOf();
        }
        int i = 0;
        while (true) {
            // Keeps reading until len bytes are gathered, crossing part boundaries. With len 0 it
            // returns 0 at once.
            final int read = current.read(array, off + i, len - i);
            if (read >= 0) {
                i += read;
                if (i != len) {
                    continue;
                }
                return i;
            } else {
                final getMaxScrollAmount next = (getMaxScrollAmount) this.source.readObject();
                if (next != null) {
                    current = next.valueOf();
                } else {
                    current = null;
                    // Returns the bytes already gathered when the chain ends. It gives -1 only if
                    // none were read.
                    return (i > 0) ? i : -1;
                }
            }
        }
    }
}
