package com.fensatia.sdk.internal;

/**
 * Receives the server's handshake reply.
 */
interface onComplete {
    void values(getRegisteredServices result);
}
