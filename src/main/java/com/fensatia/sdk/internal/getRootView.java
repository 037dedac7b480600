package com.fensatia.sdk.internal;

/**
 * Looks up a service by its identifier.
 */
public interface getRootView
{
    /**
     * Returns the service registered under the given identifier.
     */
    public com.fensatia.sdk.Service getAuthId(final java.lang.String id);
}
