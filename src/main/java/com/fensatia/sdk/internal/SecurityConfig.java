/*
 * Opens a framed channel to a host and port taken from a URL, then runs a certificate handshake
 * through a CommandReader and a Service writer. After that it starts the reader thread and serves
 * as a ChannelConnection whose streams are that reader and writer. It also keeps a table of
 * handlers under ids it hands out, routes incoming data and requests to them by id, and closes
 * them. connect must complete first, because the stream accessors throw IOException while no
 * connection exists.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class SecurityConfig implements ChannelConnection {
    public Certificate peer = null;
    public byte[] companyCertificate = null;
    public byte[] clientChallenge = null;
    public byte[] userChallenge = null;
    /**
     * This field starts empty, and connect later replaces it with the stored certificate encoding,
     * if there is one.
     */
    public byte[] userCertificate = new byte[0];
    public final int mode;
    public boolean ready = false;

    /**
     * Only the collaborators are stored here; no connection is opened until connect is called.
     */
    public SecurityConfig(setSafetyNetApiKey factory, SecureSession secureSession, processOfflineAuth offlineAuth, int mode) {
        this.socketFactory = factory;
        this.secureSession = secureSession;
        this.offlineAuth = offlineAuth;
        this.mode = mode;
    }

    /**
     * The handshake sends 217 and expects 217 back, sends 205 and expects 206 only when
     * certificates differ, then sends 218. Any failure closes the underlying connection and throws
     * IOException naming the step.
     */
    public final ChannelConnection connect(SecurityConfig securityConfig, java.lang.String expectedCn, java.lang.String url) throws IOException {
        this.expectedCn = expectedCn;
        java.lang.String suffix = "";
        if (url == null)
            throw new RuntimeException("name is null");
        // Anything from the first ';' onward is kept as a suffix and added back after the port; a
        // ';' at index 0 is not split off.
        int i = url.indexOf(";");
        if (i > 0) {
            suffix = url.substring(i);
            url = url.substring(0, i);
        }
        i = url.lastIndexOf(':');
        // This throws when the URL ends right after its last colon; a port that is not a number
        // makes parseInt throw NumberFormatException instead.
        if (url.length() <= i + 1)
            throw new RuntimeException("No port specified.");
        java.lang.String portNumber = url.substring(i + 1);
        port = Integer.parseInt(portNumber);
        host = url.substring(10, i);
        java.lang.String name = "socket://" + host + ":" + portNumber + suffix;
        InputStream in;
        ByteArrayOutputStream out;
        // With a securityConfig, the channel goes through a sendTData tunnel over it; otherwise
        // ConnectionOpener opens it and the streams get the extra getEmCertId and getEvent
        // wrappers.
        if (securityConfig != null) {
            signup tunnel = new sendTData();
            tunnel.getTitle();
            tunnel.valueOf();
            connection = (ChannelConnection) tunnel.values(securityConfig, name, 3, false);
            in = connection.getChallenge();
            out = new FramedOutputStream(connection.getCategory());
        } else {
            connection = (ChannelConnection) ConnectionOpener.valueOf(name);
            in = new getEmCertId(connection.getChallenge());
            out = new getEvent(new FramedOutputStream(connection.getCategory()));
        }
        // The reader and writer must exist before the handshake, because every handshake step goes
        // through them.
        commandReader = new CommandReader(this, in, socketFactory, offlineAuth);
        writer = new Service(this, out, socketFactory);
        try {
            // A setOnGroupCollapseListener failure during lookup is treated the same as having no
            // stored certificates.
            trustedCertificates = this.secureSession.getCertificates(name);
        } catch (setOnGroupCollapseListener expiredException) {
            trustedCertificates = null;
        }
        // userCertificate keeps the starting encoding, so certificatesMatch later compares it with
        // whatever the record holds after the exchange.
        if (trustedCertificates == null) {
            trustedCertificates = new CertificateRecord();
            userCertificate = new byte[0];
        } else {
            userCertificate = trustedCertificates.getEncoded();
        }
        // Attempt to exchange certificates 3 times.
        for (int retry = 3; retry > 0; ) {
            try {
                writer.getChallenge(217, null, null);
            } catch (IOException e) {
                closeChannel();
                throw new IOException("eSocket handshaking interrupted. Failed to send users's certificate. " + e.getMessage());
            }
            try {
                // Reply 217 ends the loop, 227 uses up one of the three tries, and any other reply
                // aborts.
                switch (commandReader.readCommand()) {
                    case 217:
                        retry = 0;
                        break;
                    case 227:
                        retry--;
                        // The IOException thrown here is caught just below, so the channel is
                        // closed and the message gets the handshake prefix.
                        if (retry == 0)
                            throw new IOException("Unable to renew user certificate.");
                        break;
                    default:
                        throw new IOException("HelloCertCmd expected.");
                }
            } catch (IOException e) {
                closeChannel();
                throw new IOException("eSocket handshaking interrupted. Expecting company's certificate. " + e.getMessage());
            }
        }
        // The challenge-response step runs only when the stored and received certificates do not
        // match.
        if (!certificatesMatch()) {
            try {
                writer.getChallenge(205, null, null);
            } catch (IOException e) {
                closeChannel();
                throw new IOException("eSocket handshaking interrupted. Failed to send company's challenge. " + e.getMessage());
            }
            try {
                if (commandReader.readCommand() != 206) {
                    throw new IOException("ChalRespCmd expected.");
                }
            } catch (IOException e) {
                closeChannel();
                throw new IOException("eSocket handshaking interrupted. Failed to receive company's challenge response and user's challenge. " + e.getMessage());
            }
        }
        try {
            writer.getChallenge(218, null, null);
        } catch (Exception ex) {
            closeChannel();
            throw new IOException("eSocket handshaking interrupted. Failed to send finished command. " + ex.getMessage());
        }
        // Commands are read on this thread during the handshake, and the reader moves to its own
        // thread only after 218 is sent.
        new java.lang.Thread(commandReader).start();
        try {
            // A failure to save is ignored, and the connection is still returned.
            this.secureSession.putCertificates(name, this.trustedCertificates);
        } catch (setOnGroupCollapseListener expiredException) {
        }
        return this;
    }

    /**
     * The peer's common name is compared with expectedCn, or with the host parsed by connect when
     * expectedCn is null; peer must already be set, or this throws NullPointerException.
     */
    public final void valueOf() throws IOException {
        if (this.expectedCn == null && !this.host.equals(peer.commonName)) {
            throw new IOException("eSocket common name validation failed. Expected CN: " + this.host + " Company CN: " + peer.commonName);
        } else if (this.expectedCn != null && !this.expectedCn.equals(peer.commonName)) {
            throw new IOException("eSocket common name validation failed. Expected CN: " + this.expectedCn + " Company CN: " + peer.commonName);
        }
    }

    /**
     * Close errors are swallowed, so the handshake error is the one that reaches the caller.
     */
    private void closeChannel() {
        try {
            connection.getAuthId();
        } catch (IOException ignored) {
        }
    }

    /**
     * Every listed part must be non-null, and the two encodings must pass PinConstraints.values.
     */
    private boolean certificatesMatch() {
        return (userCertificate != null
                && trustedCertificates.getEncoded() != null
                && PinConstraints.values(userCertificate, trustedCertificates.getEncoded())
                && trustedCertificates.subject != null
                && trustedCertificates.issuer != null
                && trustedCertificates.getSignature() != null
                && trustedCertificates.getPublicKey() != null);
    }

    @Override
    public final void getAuthId() throws IOException {
        // Nothing happens if connect never set a connection.
        if (connection == null) return;

        try {
            getId();
        } finally {
            // The connection is closed even when notifying the handlers throws.
            connection.getAuthId();
        }
    }

    /**
     * This method has no effect.
     */
    @Override
    public final void values() throws IllegalArgumentException, IOException {
    }

    @Override
    public final InputStream getChallenge() throws IOException {
        // The CommandReader itself is returned as the input stream.
        if (this.connection == null) throw new IOException();
        return this.commandReader;
    }

    @Override
    public final DataInputStream AppMultifactor() throws IOException {
        // Each call wraps the reader in a new DataInputStream.
        return new DataInputStream(getChallenge());
    }

    @Override
    public final OutputStream getCategory() throws IOException {
        if (this.connection == null) throw new IOException();
        return this.writer;
    }

    @Override
    public final DataOutputStream getText() throws IOException {
        if (this.connection == null) throw new IOException();
        return new DataOutputStream(this.writer);
    }

    /**
     * Ids come from 1 to 65534, skipping ids in use, and 65535 wraps back to 1; for example, if
     * nextButtonId is 65535 and id 1 is taken, the object is registered under 2, 2 is returned and
     * nextButtonId becomes 3.
     */
    public final synchronized int getAuthId(java.lang.Object object) {
        while (this.nextButtonId <= 65535) {
            if (this.nextButtonId == 65535) {
                this.nextButtonId = 1;
            }
            Integer buttonId = Integer.valueOf(this.nextButtonId);
            if (this.handlers.containsKey(buttonId)) {
                this.nextButtonId++;
            } else {
                this.handlers.put(buttonId, object);
                return this.nextButtonId++;
            }
        }
        return this.nextButtonId++;
    }

    /**
     * Unknown ids are ignored, and only signup (tunnel) handlers receive data.
     */
    public final void dispatchData(int buttonId, byte[] data) throws IOException {
        // Lookup and delivery happen under the handlers lock, so valueOf, values and
        // getAuthId(int) cannot remove the entry partway through.
        synchronized (this.handlers) {
            java.lang.Object object = this.handlers.get(buttonId);
            if (object == null) return;

            if (object instanceof signup) {
                ((signup) object).valueOf(data);
            }
        }
    }

    /**
     * Unknown ids are ignored, and only isRegistered entries receive responses.
     */
    public final void dispatchRequest(int buttonId, int type, java.lang.String name, java.lang.String challenge[], java.lang.String response[], byte[] data) throws IOException {
        synchronized (this.handlers) {
            java.lang.Object object = this.handlers.get(buttonId);
            if (object == null)
                return;
            if (object instanceof isRegistered)
                ((isRegistered) object).setRequest(type, name, challenge, response, data);
        }
    }

    /**
     * The id is passed to writer.getAuthId with an empty string, and the handler is removed even
     * if that write fails.
     */
    public final void getAuthId(int buttonId) throws IOException {
        synchronized (this.handlers) {
            try {
                writer.getAuthId(buttonId, "");
            } finally {
                handlers.remove(buttonId);
            }
        }
    }

    /**
     * Unlike getAuthId(int), this removes the entry without telling the writer or the handler.
     */
    public final void valueOf(int buttonId) throws IOException {
        synchronized (this.handlers) {
            handlers.remove(buttonId);
        }
    }

    /**
     * Only signup (tunnel) entries are closed and removed; other handler types stay registered.
     */
    public final void values(int buttonId) throws IOException {
        synchronized (this.handlers) {
            java.lang.Object object = handlers.get(buttonId);
            if (object == null)
                return;
            if (object instanceof signup) {
                try {
                    ((signup) object).onClosed();
                } finally {
                    handlers.remove(buttonId);
                }
            }
        }
    }

    /**
     * Each signup or isRegistered handler gets getAuthId called; an exception is printed and does
     * not stop the rest, and every entry stays registered.
     */
    public final void getId() throws IOException {
        synchronized (this.handlers) {
            Enumeration keys = this.handlers.keys();
            while (keys.hasMoreElements()) {
                Integer buttonId = (Integer) keys.nextElement();
                try {
                    java.lang.Object value = this.handlers.get(buttonId);
                    if (value instanceof signup) {
                        ((signup) value).getAuthId();
                    } else if (value instanceof isRegistered) {
                        ((isRegistered) value).getAuthId();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * When this is null, valueOf checks the common name against the host instead.
     */
    protected java.lang.String expectedCn = null;
    private final setSafetyNetApiKey socketFactory;
    private ChannelConnection connection;
    private CommandReader commandReader = null;
    Service writer = null;
    CertificateRecord trustedCertificates = null;
    /**
     * Ids map to signup, isRegistered or other objects, and the dispatch and removal methods lock
     * on this table.
     */
    protected final Hashtable<Integer, java.lang.Object> handlers = new Hashtable<Integer, java.lang.Object>();
    private final processOfflineAuth offlineAuth;
    private final SecureSession secureSession;
    private int port;
    private java.lang.String host;
    /**
     * This is the next candidate id, so id 0 is never assigned.
     */
    private int nextButtonId = 1;
}
