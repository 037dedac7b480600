package com.fensatia.sdk.internal;

/**
 * Handles one message that a TunnelConnection received (a Vector whose element 0 is the Integer
 * code). A Vector reply is sent back; an Object[] reply sends element 0 and makes element 1 the
 * result of receive(); null sends nothing.
 */
public interface RequestHandler {
    java.lang.Object handle(java.lang.Object message) throws Exception;
}
