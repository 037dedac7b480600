package com.fensatia.sdk.internal;

/**
 * Adds nothing beyond SocketEndpoint.
 */
public interface Connection extends SocketEndpoint {
}
