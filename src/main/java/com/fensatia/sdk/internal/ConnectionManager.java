package com.fensatia.sdk.internal;

import android.util.Log;

import com.fensatia.sdk.ConnectionContext;
import com.fensatia.sdk.Error;
import com.fensatia.sdk.callback.ConnectCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The SDK's one connection to a service, between the core and TunnelConnection: runs the eSocket
 * tunnel's worker on the service URL (it opens the channel, retries, and reads what the server
 * sends), sends the handshake each time the channel opens, and tells the connection listeners when
 * the handshake is answered (connected) and when an open connection ends (disconnected). It is also the ConnectionContext those listeners receive.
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
    private java.lang.String tunnelUrl;
    private removeListener handshake;
    private volatile boolean connecting;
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
     * Starts the tunnel's worker on url; once its channel is open (onStart) the handshake is sent.
     * The callback hears success once the server answers the handshake, or CONNECTION_FAILED when
     * every try to open the channel failed (onWake) or the tunnel was stopped first (onEnd); when
     * already connected it succeeds at once, and while a connect is under way it waits for that
     * one. A tunnel that was stopped is started again, its worker resuming on the same URL.
     */
    final synchronized void connect(java.lang.String url, removeListener handshake, NameValue keys,
                                    CredentialStore credentials, ConnectCallback callback) {
        if (connected) {
            succeed(callback);
            return;
        }
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        if (connecting) {
            return;
        }
        setAction(ConnectionContext.Action.CONNECTING);
        connecting = true;
        this.handshake = handshake;
        try {
            if (tunnel == null || !url.equals(tunnelUrl)) {
                if (tunnel != null) {
                    tunnel.stop();
                }
                tunnel = open(url, new SecureSession(keys), credentials);
                tunnelUrl = url;
            }
            tunnel.start();
        } catch (java.lang.Exception e) {
            LoggerHolder.log(Log.ERROR, "connect failed: " + e);
            ended(tunnel);
        }
    }

    /**
     * Stops the tunnel's worker; its onEnd then reports the disconnection.
     */
    final synchronized void disconnect() {
        if (tunnel == null || (!connected && !connecting)) {
            setAction(ConnectionContext.Action.NO_ACTION);
            return;
        }
        setAction(ConnectionContext.Action.DISCONNECTING);
        tunnel.stop();
    }

    /**
     * The tunnel to url: its worker tries the URL, sends the handshake each time the channel opens
     * and hands every message the server sends to onMessage. No expected CN is given, so the
     * server's certificate must name the URL's host.
     */
    private TunnelConnection open(java.lang.String url, SecureSession session, CredentialStore credentials) {
        final TunnelConnection connection = new TunnelConnection(null, null, new RequestHandler() {
            @Override
            public java.lang.Object handle(java.lang.Object message) {
                onMessage((Vector) message);
                return null;
            }
        }, session, credentials, null) {
            @Override
            public void onStart() {
                submit(SignupCallback.getChallenge(SignupCallback.getChallenge, handshake));
            }

            @Override
            public void onWake() {
                LoggerHolder.log(Log.DEBUG, "connection failed");
                ended(this);
            }

            @Override
            public void onEnd() {
                LoggerHolder.log(Log.DEBUG, "connection ended");
                ended(this);
            }
        };
        connection.items.addElement(url);
        return connection;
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
        connecting = false;
        setAction(ConnectionContext.Action.NO_ACTION);
        if (!connected) {
            connected = true;
            LoggerHolder.log(Log.DEBUG, "onConnected");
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

    /**
     * The tunnel's worker has given up (every try failed) or was stopped: waiting connects fail,
     * and an open connection is reported as disconnected. A tunnel already replaced by one to
     * another URL reports nothing.
     */
    private synchronized void ended(TunnelConnection connection) {
        if (connection != tunnel) {
            return;
        }
        connecting = false;
        setAction(ConnectionContext.Action.NO_ACTION);
        failPending();
        if (connected) {
            connected = false;
            LoggerHolder.log(Log.DEBUG, "onDisconnected");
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
}
