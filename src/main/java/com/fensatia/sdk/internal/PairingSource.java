package com.fensatia.sdk.internal;

/**
 * Opens or binds pairing connections for a URL with a response listener, and releases opened ones.
 */
public interface PairingSource {

    PairingConnection open(java.lang.String pairingUrl, ResponseListener responseListener);

    void bind(java.lang.String pairingUrl, ResponseListener responseListener);

    void release(PairingConnection connection);
}
