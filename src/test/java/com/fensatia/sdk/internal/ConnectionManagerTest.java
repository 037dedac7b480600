/*
 * Drives ConnectionManager against a local AuthServer: each test first enrols for credentials,
 * then connects over an esocket URL and records, in order, the call, the listener's connected and
 * disconnected events and the callback's answer. The heard list is what the assertions compare, so
 * entry order matters.
 */
package com.fensatia.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensatia.sdk.ConnectionContext;
import com.fensatia.sdk.callback.ConnectCallback;
import com.fensatia.sdk.listener.ConnectionListener;
import com.valridor.server.AuthServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The core's connection against the replacement auth server: connect, connected again, disconnect, and a server that is down. */
public class ConnectionManagerTest {
    /**
     * Copy-on-write because events add entries while the test thread polls the last one.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private AuthServer server;
    private ConnectionManager connection;
    private NameValue keys;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server pick a free port; enrolled() reaches enrolment on the port one
        // above it.
        server = new AuthServer(0, "127.0.0.1");
        server.start();
        SessionListeners listeners = new SessionListeners();
        listeners.addConnectionListener(new ConnectionListener() {
            @Override
            public void onConnected(ConnectionContext context) {
                heard.add("connected");
            }

            @Override
            public void onDisconnected(ConnectionContext context) {
                heard.add("disconnected");
            }
        });
        // Runnable::run delivers listener events on the thread that raises them.
        connection = new ConnectionManager(listeners, Runnable::run);
        // The store settings SecureSession takes by default.
        keys = new NameValue();
        keys.valueOf = SecureSession.defaultNotify;
        keys.getAuthId = SecureSession.defaultVersion;
        keys.values = "KeyStore";
    }

    @After
    public void stop() throws Exception {
        connection.disconnect();
        server.stop();
    }

    /**
     * Enrols with the server's CA certificate as the only pin and returns the store now holding
     * the device credentials.
     */
    private CredentialStore enrolled() throws Exception {
        CredentialStore credentials = new CredentialStore();
        new CertificateEnrollment(() -> "127.0.0.1:" + (server.port() + 1), credentials,
                () -> Collections.singletonList(server.caCert), new HttpTransport(null)).authenticate();
        return credentials;
    }

    private void connect(String url, CredentialStore credentials) throws Exception {
        heard.add("call");
        // The callback records success or the error's enum name, such as CONNECTION_FAILED, which
        // the assertions match.
        connection.connect(url, new removeListener(), keys, credentials, new ConnectCallback() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onError(com.fensatia.sdk.Error error) {
                heard.add(error.name());
            }
        });
        // the callback's answer comes last (a connected event may come before it)
        for (int wait = 0; wait < 300 && List.of("call", "connected").contains(heard.get(heard.size() - 1)); wait++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void connectsAndDisconnects() throws Exception {
        CredentialStore credentials = enrolled();
        String url = "esocket://127.0.0.1:" + server.port();
        connect(url, credentials);
        assertTrue(connection.isConnected());
        // Connecting while already connected gives a second success but no second connected event.
        connect(url, credentials);
        connection.disconnect();
        // The disconnected event may arrive after disconnect() returns, so this polls up to 100
        // times 50 ms, five seconds in all.
        for (int wait = 0; wait < 100 && !heard.get(heard.size() - 1).equals("disconnected"); wait++) {
            Thread.sleep(50);
        }
        assertEquals(List.of("call", "connected", "success", "call", "success", "disconnected"), heard);
    }

    @Test
    public void connectFailsWhenTheServerIsDown() throws Exception {
        CredentialStore credentials = enrolled();
        int port;
        // Opening and closing a socket on port 0 yields a port with no listener, so the connect is
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        connect("esocket://127.0.0.1:" + port, credentials);
        assertEquals(List.of("call", "CONNECTION_FAILED"), heard);
    }
}
