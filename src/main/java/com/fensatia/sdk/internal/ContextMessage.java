package com.fensatia.sdk.internal;

import java.util.Map;

/**
 * A "context" message: the JWT header (JSON text), the context id, the server's timestamp, the time to live
 * in seconds and the queries, either in one set or split into those for the handset and those for
 * the server (queriesSg, null otherwise).
 */
public final class ContextMessage {
    public final java.lang.String header;
    public final java.lang.String contextId;
    public final long tsgTimestamp;
    public final long ttl;
    public final Map<java.lang.String, Map<java.lang.String, java.lang.String>> queries;
    public final Map<java.lang.String, Map<java.lang.String, java.lang.String>> queriesSg;

    public ContextMessage(java.lang.String header, java.lang.String contextId, long tsgTimestamp, long ttl,
            Map<java.lang.String, Map<java.lang.String, java.lang.String>> queries,
            Map<java.lang.String, Map<java.lang.String, java.lang.String>> queriesSg) {
        this.header = header;
        this.contextId = contextId;
        this.tsgTimestamp = tsgTimestamp;
        this.ttl = ttl;
        this.queries = queries;
        this.queriesSg = queriesSg;
    }
}
