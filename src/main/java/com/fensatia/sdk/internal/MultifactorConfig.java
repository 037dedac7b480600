/*
 * Watchdog with a fixed 15000 ms interval, named with its creation time in milliseconds, that
 * forwards each expiry to the listener's getAuthId.
 */
package com.fensatia.sdk.internal;

public final class MultifactorConfig extends PinProperties {
    private final MultiFactorType listener;

    MultifactorConfig(MultiFactorType tickListener) {
        super(15000L, new StringBuilder("TransaktWatchdog-").append(java.lang.System.currentTimeMillis()).toString());
        this.listener = tickListener;
    }

    @Override
    public final void onExpire() {
        this.listener.getAuthId();
    }
}
