package com.fensatia.sdk.internal;

/**
 * The push-config update that onContextItemSelected runs when the push config changes while the
 * core is connected: the core sends the changed config to the service.
 */
final class width implements Runnable {
    private final registerForContextMenu core;

    width(registerForContextMenu core) {
        this.core = core;
    }

    @Override
    public void run() {
        core.updatePushConfig();
    }
}
