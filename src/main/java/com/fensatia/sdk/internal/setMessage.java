package com.fensatia.sdk.internal;

/**
 * A channel handler's requests: each returns the message to send, or null for none.
 */
public interface setMessage {
    java.lang.Object values();

    java.lang.Object getChallenge();

    java.lang.Object valueOf();
}
