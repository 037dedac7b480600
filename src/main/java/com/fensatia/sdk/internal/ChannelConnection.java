package com.fensatia.sdk.internal;

import java.io.IOException;

/**
 * A two-way connection that values() prepares once it is open (a socket turns keep-alive on).
 */
public interface ChannelConnection extends SocketEndpoint {
    void values() throws IllegalArgumentException, IOException;
}
