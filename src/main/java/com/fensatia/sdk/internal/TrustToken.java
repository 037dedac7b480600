package com.fensatia.sdk.internal;

public final class TrustToken {
    public TrustTokenEntry[] tokens;

    public TrustToken() {
    }
}
