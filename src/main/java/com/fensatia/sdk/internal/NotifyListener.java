package com.fensatia.sdk.internal;

public interface NotifyListener {
    /**
     * Returns the FingerprintListener for the given channel name.
     */
    FingerprintListener valueOf(java.lang.String channel);
}
