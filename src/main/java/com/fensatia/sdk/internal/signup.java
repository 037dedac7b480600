package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * A connection tunnelled through an eSocket: values opens it (command 220) under the id the
 * eSocket gives its handler, the data the company forwards for that id (221, 223) is queued for
 * the input stream, what is written to the output stream goes out on flush, and closing sends 222.
 */
public class signup implements setRecyclerListener {
    private SecurityConfig config;
    private int id = -1;
    // Whether the tunnel's data is encrypted by the eSocket (221) or sent as is (223).
    private boolean encrypted;
    private boolean closed;
    private final Vector<byte[]> received = new Vector<byte[]>();
    private int position;
    private final InputStream input = new TunnelInput();
    private OutputStream output;

    public signup() throws IOException {
        getTitle();
        valueOf();
    }

    /**
     * Clears the input side: nothing queued, not closed.
     */
    public void getTitle() {
        synchronized (received) {
            received.removeAllElements();
            position = 0;
            closed = false;
        }
    }

    /**
     * Starts an empty output buffer.
     */
    public void valueOf() {
        output = new TunnelOutput();
    }

    /**
     * Opens the tunnel to name through the eSocket with the given type.
     */
    public setRecyclerListener values(SecurityConfig config, java.lang.String name, int type, boolean encrypted) throws IOException {
        this.config = config;
        this.encrypted = encrypted;
        this.id = config.writer.valueOf(this, type, name, 0, new byte[0]);
        return this;
    }

    /**
     * Data the company forwarded for this tunnel.
     */
    public void valueOf(byte[] data) throws IOException {
        if (data.length == 0) {
            return;
        }
        synchronized (received) {
            received.addElement(data);
            received.notifyAll();
        }
    }

    /**
     * The company closed the tunnel: readers get the end of the stream once the queue is read.
     */
    public void onClosed() throws IOException {
        synchronized (received) {
            closed = true;
            received.notifyAll();
        }
    }

    /**
     * Closes the tunnel; the eSocket sends the close and drops its handler.
     */
    @Override
    public void getAuthId() throws IOException {
        final int tunnelId = id;
        id = -1;
        onClosed();
        if (tunnelId != -1) {
            config.getAuthId(tunnelId);
        }
    }

    /**
     * Sends data through the tunnel.
     */
    public void AppMultifactor(byte[] data) throws IOException {
        if (id == -1) {
            throw new IOException("Tunnel is not open.");
        }
        config.writer.getAuthId(encrypted, id, data);
    }

    public InputStream getChallenge() {
        return input;
    }

    public DataInputStream AppMultifactor() {
        return new DataInputStream(getChallenge());
    }

    public OutputStream getCategory() {
        return output;
    }

    public DataOutputStream getText() {
        return new DataOutputStream(getCategory());
    }

    final class TunnelInput extends InputStream {
        @Override
        public int read() throws IOException {
            final byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            synchronized (received) {
                while (received.isEmpty()) {
                    if (closed) {
                        return -1;
                    }
                    try {
                        received.wait();
                    } catch (InterruptedException e) {
                        throw new IOException("Interrupted while reading the tunnel.");
                    }
                }
                final byte[] block = received.firstElement();
                final int count = Math.min(length, block.length - position);
                java.lang.System.arraycopy(block, position, buffer, offset, count);
                position += count;
                if (position == block.length) {
                    received.removeElementAt(0);
                    position = 0;
                }
                return count;
            }
        }

        @Override
        public int available() {
            synchronized (received) {
                return received.isEmpty() ? 0 : received.firstElement().length - position;
            }
        }
    }

    final class TunnelOutput extends ByteArrayOutputStream {
        @Override
        public void flush() throws IOException {
            if (count > 0) {
                AppMultifactor(toByteArray());
                reset();
            }
        }
    }
}
