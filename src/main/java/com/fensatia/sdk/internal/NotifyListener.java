package com.fensatia.sdk.internal;

public interface NotifyListener {
    /**
     * Returns the service (its per-service object, ServiceModel) for the given channel name.
     */
    ServiceModel valueOf(java.lang.String channel);
}
