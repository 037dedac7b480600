package com.fensatia.sdk.internal;

/**
 * The services of a "registered_services_status" message (provider channel): each service's id and
 * version, and in the reply its info.
 */
public final class TrustToken {
    public getToken[] valueOf;

    public TrustToken() {
    }
}
