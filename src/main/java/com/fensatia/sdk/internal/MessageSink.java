package com.fensatia.sdk.internal;

import java.io.IOException;

/**
 * Where SenderThread writes each queued message: flush() begins it, send(message) writes it,
 * close() ends it; onSendFailed() is told once when any of them fails.
 */
public interface MessageSink {
    void flush() throws IOException;

    void send(java.lang.Object message) throws IOException;

    void close() throws IOException;

    void onSendFailed();
}
