package com.fensatia.sdk.internal;

/**
 * Whether the service with this id is registered (setPushConfigType: the core's service record);
 * setPressed refuses attestation requests of an unregistered service.
 */
public interface getBackgroundTintBlendMode {
    boolean values(java.lang.String serviceId);
}
