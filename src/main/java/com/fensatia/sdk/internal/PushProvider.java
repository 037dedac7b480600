package com.fensatia.sdk.internal;

/**
 * Finds, for the push message handlers, the service a push message names, through the SDK core.
 */
public final class PushProvider implements getRootView {
    private final registerForContextMenu core;

    public PushProvider(registerForContextMenu core) {
        this.core = core;
    }

    @Override
    public com.fensatia.sdk.Service getAuthId(final java.lang.String id) {
        return new ServiceWrapper(core.valueOf(id));
    }
}
