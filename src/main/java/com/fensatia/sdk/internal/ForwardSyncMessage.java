package com.fensatia.sdk.internal;

/**
 * A "forward_sync" message: the sync data, a protobuf message as text.
 */
public final class ForwardSyncMessage {
    public final java.lang.String protobuf;

    public ForwardSyncMessage(java.lang.String protobuf) {
        this.protobuf = protobuf;
    }
}
