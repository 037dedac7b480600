package com.fensatia.sdk.internal;

import java.io.IOException;

/**
 * A TransactionWorker that exchanges messages over one connection: connecting opens the streams,
 * each message read is the worker's next message, the keepalive is the control code, and a message
 * is sent as flush(), send(message) (written with writeMessage) and close(), after which the
 * keepalive timer starts over.
 */
public abstract class MessageChannel extends TransactionWorker implements MessageSink {
    /**
     * What receive() returns for a message that is not a redirect: the worker's ping, so that
     * every message read keeps the watchdog quiet.
     */
    public static final java.lang.Object defaultResult = TransactionWorker.ping;

    @Override
    protected void connect(java.lang.String url) throws Exception {
        openStreams(url);
    }

    protected abstract void openStreams(java.lang.String url) throws Exception;

    @Override
    protected final java.lang.Object nextMessage() throws Exception {
        return receive();
    }

    public abstract java.lang.Object receive() throws Exception;

    @Override
    protected final void sendKeepalive() throws Exception {
        sendControlCode();
    }

    public abstract void sendControlCode() throws Exception;

    @Override
    public final void send(java.lang.Object message) throws IOException {
        writeMessage(message);
    }

    public abstract void writeMessage(java.lang.Object message) throws IOException;

    public final void finishWrite() {
        ping();
    }

    @Override
    public void onSendFailed() {
        closeResources();
    }
}
