/*
 * Opens an esocket channel, optionally routed through another open TunnelConnection, and exchanges
 * Vector messages on it. open builds a SecurityConfig from the credential store, session,
 * enrollment and bufferSize and connects it, passing along the proxy's connection when there is
 * one. openStreams must run next, because receive and writeMessage cast to the wrapped stream
 * types. Each received Vector goes to the handler, whose reply decides what is sent back and what
 * receive returns.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.util.Vector;

/**
 * Opens a channel through SecurityConfig, optionally through an already connected tunnel, and
 * reads and writes messages through FieldInputStream and TypedDataOutputStream.
 */
public class TunnelConnection extends InvalidQrCodeException {
    private final RequestHandler handler;
    /**
     * When set, the proxy must already be open: its connection is read at open time, and a null
     * one aborts with IOException.
     */
    private final TunnelConnection proxy;
    protected final java.lang.String address;
    /**
     * Read only when open builds the SecurityConfig, so changing it afterward does not affect a
     * channel already opened.
     */
    public int bufferSize = 263;
    private final SecureSession secureSession;
    private final CredentialStore safetyNetKey;
    private final CertificateEnrollment offlineAuth;

    public TunnelConnection(TunnelConnection tunnel, java.lang.String address, RequestHandler handler, SecureSession secureSession, CredentialStore safetyNetKey, CertificateEnrollment offlineAuth)
    {
        this.proxy = tunnel;
        this.handler = handler;
        this.address = address;
        this.secureSession = secureSession;
        this.safetyNetKey = safetyNetKey;
        this.offlineAuth = offlineAuth;
    }

    @Override
    public final void open(java.lang.String uri) throws Exception {
        try {
            SecurityConfig connection = null;
            if (this.proxy != null) {
                connection = (SecurityConfig) this.proxy.connection;
                if (connection == null) {
                    throw new IOException("Connection to tunnel through is null.");
                }
            }
            if (uri == null) {
                throw new RuntimeException();
            }
            // Only the "esocket" scheme is accepted
            if (!uri.substring(0, uri.indexOf(':')).equals("esocket")) {
                throw new RuntimeException();
            }
            SecurityConfig baseConnection = new SecurityConfig(this.safetyNetKey, this.secureSession, this.offlineAuth, this.bufferSize);

            this.connection = baseConnection.connect(connection, this.address, uri);
        } catch (Exception exc) {
            exc.printStackTrace();
            throw exc;
        }
    }

    @Override
    public final void openStreams(java.lang.String err) throws Exception {
        super.openStreams(err);

        // These wrappers replace the superclass streams, and later methods cast to these types, so
        // receive or writeMessage called before openStreams would fail.
        this.input = new FieldInputStream(this.input);
        this.output = new TypedDataOutputStream(this.output);
    }

    @Override
    public java.lang.Object receive() throws Exception {
        // defaultResult is returned whenever the reply is not an Object[].
        java.lang.Object result = TunnelConnection.defaultResult;

        // The first byte of each message is read and discarded before the field collection is
        // read.
        this.input.readByte();
        Vector obj;
        try {
            obj = ((FieldInputStream) this.input).copyCollection();

            java.lang.Object reply = this.handler.handle(obj);

            // An Object[] reply sends element 0 and returns element 1, so it needs at least two
            // elements. A Vector reply is sent and defaultResult returned, and any other reply,
            // including null, sends nothing.
            if (reply instanceof java.lang.Object[]) {
                this.submit(((java.lang.Object[]) reply)[0]);

                result = ((java.lang.Object[]) reply)[1];
            } else if (reply instanceof Vector) {
                this.submit(reply);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            throw exc;
        }
        return result;
    }

    @Override
    public void sendControlCode() throws Exception {
        Vector vector = new Vector();

        // A single-element Vector carrying 65281 goes out through the same submit path as handler
        // replies.
        vector.addElement(65281);

        this.submit(vector);
    }

    @Override
    public final void flush() throws IOException {
        // Only appends a zero byte; it does not flush the underlying stream, which close does.
        this.output.writeByte(0);
    }

    /**
     * packet must be a Vector, or the cast throws ClassCastException.
     */
    @Override
    public final void writeMessage(java.lang.Object packet) throws IOException {
        ((TypedDataOutputStream) this.output).writeVector((Vector) packet);
    }

    @Override
    public final void close() throws IOException {
        this.output.flush();
        this.finishWrite();
    }

    public final SecurityConfig getConnection() {
        return (SecurityConfig) this.connection;
    }
}
