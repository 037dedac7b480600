package com.fensatia.sdk.internal;

/**
 * Built over the PIN store and handed to the auth status provider; no caller in the tree uses a
 * member of it yet.
 */
public final class PushSupplier {
    private final PinStore pinStore;

    public PushSupplier(PinStore pinStore) {
        this.pinStore = pinStore;
    }
}
