/*
 * Wraps a java.net.Socket and exposes its streams through the SocketEndpoint methods. getChallenge
 * and getCategory return the raw input and output streams, AppMultifactor and getText wrap them in
 * Data streams, and getAuthId closes the socket. Every constructor except the no-argument one
 * connects at once. The variants with an extra byte argument also set a read timeout of zero,
 * which makes reads block until data arrives. The no-argument constructor leaves socket null, and
 * the stream methods use it without a check.
 */
package com.fensatia.sdk.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketConnection implements SocketEndpoint {

    protected final Socket socket;

    public SocketConnection() {
        this.socket = null;
    }

    public SocketConnection(java.lang.String hostName,
                            int portNumber,
                            byte anything) throws UnknownHostException, IOException {
        this(hostName, portNumber);
        // A zero timeout under setSoTimeout means reads block indefinitely.
        socket.setSoTimeout(0);
    }

    public SocketConnection(java.lang.String hostName,
                            int portNumber) throws UnknownHostException, IOException {
        this.socket = new Socket(hostName, portNumber);
    }

    /**
     * A BindException moves to the next local port, for example from 5000 to 5001 and then 5002.
     * Any other IOException, such as a refused connection, propagates at once without retry.
     */
    private SocketConnection(java.lang.String hostName,
                             int portNumber,
                             java.lang.String localHostName,
                             int localPortNumber) throws UnknownHostException, IOException {
        Socket socket;
        int count = 0;
        // try successive local ports until one can be bound
        while (true) {
            try {
                // count covers 0 to 65535, so at most 65536 attempts are made. The port wraps
                // modulo 65535, so a local port of 65534 plus one tries port 0, which lets the
                // system choose.
                if (count <= 65535) {
                    socket = new Socket(InetAddress.getByName(hostName),
                                        portNumber,
                                        InetAddress.getByName(localHostName),
                                        (localPortNumber + count) % 65535);
                } else {
                    // After every attempt fails to bind, the loop ends and the field is set to
                    // null.
                    socket = null;
                }
                break;
            } catch (BindException bindException) {
                count++;
            }
        }
        this.socket = socket;
    }

    public SocketConnection(java.lang.String hostName,
                            int portNumber,
                            java.lang.String localHostName,
                            int localPortNumber,
                            byte b) throws UnknownHostException, IOException {
        this(hostName, portNumber, localHostName, localPortNumber);
        socket.setSoTimeout(0);
    }

    /**
     * Returns the socket's own stream, so closing the socket also closes it.
     */
    @Override
    public final InputStream getChallenge() throws IOException {
        return socket.getInputStream();
    }

    @Override
    public final DataInputStream AppMultifactor() throws IOException {
        return new DataInputStream(getChallenge());
    }

    @Override
    public final OutputStream getCategory() throws IOException {
        return socket.getOutputStream();
    }

    @Override
    public final DataOutputStream getText() throws IOException {
        // Creates a new wrapper on each call, so separate callers do not share a DataOutputStream.
        return new DataOutputStream(socket.getOutputStream());
    }

    /**
     * Closing the socket also closes both streams returned earlier.
     */
    @Override
    public final void getAuthId() throws IOException {
        socket.close();
    }
}
