package com.fensatia.sdk.internal;

/**
 * Queues a message for sending; returns the queue's size with it, or -1 when nothing sends.
 */
public interface MessageSubmitter {
    int submit(java.lang.Object message);
}
