/*
 * Carries one request and its response for a SocketEndpoint. The request is written into an
 * in-memory RequestBuffer, and its first flush sends the bytes, together with chained, name, id
 * and parameters, through config.writer.getAuthId and stores the returned requestId. getChallenge
 * sends the request if needed and blocks on lock until setRequest supplies the response. getAuthId
 * then hands the requestId to config.valueOf and resets the object for the next request.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

public final class isRegistered implements SocketEndpoint {
    protected int command;
    protected SecurityConfig config;
    protected SecureData secureData;
    protected java.lang.String name;
    protected int id = 1;
    protected Hashtable<java.lang.String, java.lang.String> parameters = new Hashtable<>();
    protected java.lang.String title;
    protected java.lang.String[] categories = new java.lang.String[0];
    protected java.lang.String[] options = new java.lang.String[0];
    protected isRegistered chained = null;
    protected InputStream input = null;
    protected OutputStream output;
    /**
     * A value of -1 means no request has been sent; RequestBuffer.flush sets it and reset restores
     * it.
     */
    protected int requestId;
    protected final java.lang.Object lock;

    public isRegistered() throws IOException {
        this.secureData = null;
        this.lock = new java.lang.Object();
        reset();
    }

    private void reset() throws IOException {
        this.requestId = -1;
        this.output = new RequestBuffer();
        // Closes and clears any previous response under lock, and the notify wakes a thread
        // waiting in getChallenge, which then returns null.
        synchronized (this.lock) {
            if (this.input != null) {
                try {
                    this.input.close();
                } catch (Exception e) {
                }
                this.input = null;
            }
            this.lock.notify();
        }
    }

    public final void setRequest(int command, java.lang.String title, java.lang.String[] categories, java.lang.String[] options, byte[] data) throws IOException {
        this.command = command;
        this.title = title;
        this.categories = categories;
        this.options = options;
        synchronized (this.lock) {
            this.input = new ByteArrayInputStream(data);
            // Wakes a thread blocked in getChallenge so that it returns this new stream.
            this.lock.notify();
        }
    }

    // Sends the buffered request if not yet sent and waits for the response stream.
    public final InputStream getChallenge() throws IOException {
        // Only an unsent request is flushed here. Once requestId is set, the current input,
        // possibly still null, is returned without waiting.
        if (this.requestId == -1) {
            this.output.flush();
            synchronized (this.lock) {
                if (this.input == null) {
                    try {
                        // Waits for one notify, ignoring interruption, and then returns whatever
                        // input holds at that point.
                        this.lock.wait();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return this.input;
    }

    public final DataInputStream AppMultifactor() throws IOException {
        return new DataInputStream(getChallenge());
    }

    public final OutputStream getCategory() throws IOException {
        return this.output;
    }

    public final DataOutputStream getText() throws IOException {
        // DataOutputStream.flush also flushes the RequestBuffer, so flushing this wrapper sends
        // the request.
        return new DataOutputStream(this.output);
    }

    public final void getAuthId() throws IOException {
        // Does nothing when no request has been sent.
        if (this.requestId != -1) {
            this.config.valueOf(this.requestId);
            reset();
        }
    }

    final class RequestBuffer extends ByteArrayOutputStream {
        RequestBuffer() {
        }

        public final void flush() throws IOException {
            if (isRegistered.this.requestId == -1) {
                super.flush();
                isRegistered registered = isRegistered.this;
                // toByteArray copies everything buffered so far as the request body; after this,
                // any further flush throws the IOException below.
                registered.requestId = registered.config.writer.getAuthId(isRegistered.this.chained, isRegistered.this.name, isRegistered.this.id, isRegistered.this.parameters, toByteArray());
                return;
            }
            throw new IOException("Request already sent.");
        }
    }
}
