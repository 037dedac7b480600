package com.fensatia.sdk.internal;

import com.fensatia.sdk.ConnectionContext;
import com.fensatia.sdk.Error;
import com.fensatia.sdk.callback.ConnectCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The SDK's one connection to a service, between the core and TunnelConnection: opens the eSocket
 * tunnel to the service URL, sends the handshake, reads what the server sends on a reader thread,
 * and tells the connection listeners when the handshake is answered (connected) and when an open
 * connection ends (disconnected). It is also the ConnectionContext those listeners receive.
 * connect and disconnect run on the SDK thread; callbacks and events go through the callback
 * executor.
 */
final class ConnectionManager implements ConnectionContext {
    private static final int APPLICATION_MESSAGE_IN = 16512;

    private final SessionListeners listeners;
    private final TaskDispatcher callbackExecutor;
    private final ConnectionState connectionState = new DefaultConnectionState();
    private volatile ConnectionContext.Action action = ConnectionContext.Action.NO_ACTION;
    private TunnelConnection tunnel;
    private final List<ConnectCallback> pendingCallbacks = new ArrayList<>();
    private volatile boolean connected;

    ConnectionManager(SessionListeners listeners, TaskDispatcher callbackExecutor) {
        this.listeners = listeners;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public final void setAction(ConnectionContext.Action action) {
        this.action = action;
    }

    final ConnectionContext.Action getAction() {
        return action;
    }

    final boolean isConnected() {
        return connected;
    }

    /**
     * The handshake reply of the current connection, or null before one has come.
     */
    final getRegisteredServices getServices() {
        return connectionState.getServices();
    }

    /**
     * Opens the tunnel to url and sends the handshake. The callback hears success once the server
     * answers the handshake, or CONNECTION_FAILED when the tunnel cannot be opened or closes
     * first; when already connected it succeeds at once, and while a connect is under way it waits
     * for that one.
     */
    final synchronized void connect(java.lang.String url, removeListener handshake, NameValue keys,
                                    ConnectCallback callback) {
        if (connected) {
            succeed(callback);
            return;
        }
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        if (tunnel != null) {
            return;
        }
        setAction(ConnectionContext.Action.CONNECTING);
        TunnelConnection connection = null;
        try {
            connection = new TunnelConnection(null, host(url), new RequestHandler() {
                @Override
                public java.lang.Object handle(java.lang.Object message) {
                    onMessage((Vector) message);
                    return null;
                }
            }, new SecureSession(keys), null, null);
            connection.connect(url);
            tunnel = connection;
            connection.submit(SignupCallback.getChallenge(SignupCallback.getChallenge, handshake));
        } catch (java.lang.Exception e) {
            LoggerHolder.log(6, "connect failed: " + e);
            if (connection != null) {
                closeQuietly(connection);
            }
            tunnel = null;
            setAction(ConnectionContext.Action.NO_ACTION);
            failPending();
            return;
        }
        final TunnelConnection opened = connection;
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(opened);
            }
        }, "sdk_connection_reader");
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Closes the tunnel; the reader thread then ends and reports the disconnection.
     */
    final synchronized void disconnect() {
        final TunnelConnection connection = tunnel;
        if (connection == null) {
            setAction(ConnectionContext.Action.NO_ACTION);
            return;
        }
        setAction(ConnectionContext.Action.DISCONNECTING);
        closeQuietly(connection);
    }

    private void read(TunnelConnection connection) {
        try {
            while (true) {
                connection.receive();
            }
        } catch (java.lang.Exception e) {
            LoggerHolder.log(3, "connection ended: " + e);
        }
        closed(connection);
    }

    private void onMessage(Vector message) {
        if (message.isEmpty() || !java.lang.Integer.valueOf(APPLICATION_MESSAGE_IN).equals(message.elementAt(0))) {
            return;
        }
        final java.lang.String json = (java.lang.String) message.elementAt(1);
        if ("handshake".equals(AttestationRequest.parseName(json))) {
            SignupCallback.values(new onComplete() {
                @Override
                public void values(getRegisteredServices result) {
                    handshakeAnswered(result);
                }
            }, json);
        }
    }

    private synchronized void handshakeAnswered(getRegisteredServices result) {
        connectionState.setServices(result);
        setAction(ConnectionContext.Action.NO_ACTION);
        if (!connected) {
            connected = true;
            LoggerHolder.log(3, "onConnected");
            final com.fensatia.sdk.listener.ConnectionListener listener = listeners.getConnectionHolder();
            callbackExecutor.dispatch(new Runnable() {
                @Override
                public void run() {
                    listener.onConnected(ConnectionManager.this);
                }
            });
        }
        for (ConnectCallback callback : pendingCallbacks) {
            succeed(callback);
        }
        pendingCallbacks.clear();
    }

    private synchronized void closed(TunnelConnection connection) {
        if (tunnel != connection) {
            return;
        }
        tunnel = null;
        setAction(ConnectionContext.Action.NO_ACTION);
        failPending();
        if (connected) {
            connected = false;
            LoggerHolder.log(3, "onDisconnected");
            final com.fensatia.sdk.listener.ConnectionListener listener = listeners.getConnectionHolder();
            callbackExecutor.dispatch(new Runnable() {
                @Override
                public void run() {
                    listener.onDisconnected(ConnectionManager.this);
                }
            });
        }
    }

    private void succeed(final ConnectCallback callback) {
        if (callback != null) {
            callbackExecutor.dispatch(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private void failPending() {
        for (final ConnectCallback callback : pendingCallbacks) {
            callbackExecutor.dispatch(new Runnable() {
                @Override
                public void run() {
                    callback.onError(Error.CONNECTION_FAILED);
                }
            });
        }
        pendingCallbacks.clear();
    }

    private static void closeQuietly(TunnelConnection connection) {
        connection.closeResources();
    }

    /**
     * The host of an esocket://HOST:PORT[;suffix] URL, which the server's certificate must name.
     */
    private static java.lang.String host(java.lang.String url) {
        java.lang.String address = url.indexOf(';') > 0 ? url.substring(0, url.indexOf(';')) : url;
        return address.substring(address.indexOf("://") + 3, address.lastIndexOf(':'));
    }
}
