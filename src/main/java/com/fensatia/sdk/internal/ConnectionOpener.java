package com.fensatia.sdk.internal;

import java.io.IOException;

/**
 * Opens a connection from its name, "socket://HOST:PORT" with optional ";key=value" parameters
 * (ignored), as a keep-alive socket connection.
 */
public final class ConnectionOpener {
    public static ChannelConnection valueOf(java.lang.String name) throws IOException {
        if (name == null || !name.startsWith("socket://")) {
            throw new IllegalArgumentException("Unsupported connection name: " + name);
        }
        java.lang.String address = name.substring(9);
        int i = address.indexOf(';');
        if (i >= 0) {
            address = address.substring(0, i);
        }
        i = address.lastIndexOf(':');
        if (i < 0) {
            throw new IllegalArgumentException("No port specified: " + name);
        }
        return new getAdapter(address.substring(0, i), Integer.parseInt(address.substring(i + 1)));
    }
}
