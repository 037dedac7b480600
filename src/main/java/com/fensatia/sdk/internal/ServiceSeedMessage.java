package com.fensatia.sdk.internal;

/**
 * A "service_seed" message: the seed.
 */
public final class ServiceSeedMessage {
    public byte[] seed;
}
