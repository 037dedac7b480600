package com.fensatia.sdk.internal;

/**
 * The config hashes stored by service id and hash type (table j, PushConfigStore); the ninth store
 * that getAttributeSourceResourceMap holds. getChallenge deletes one, as
 * setOnSystemUiVisibilityChangeListener calls it.
 */
public interface setHovered {
    void insert(ConfigHashInfo entry);

    ConfigHashInfo find(java.lang.String serviceId, setScrollX hashType);

    void getChallenge(java.lang.String serviceId, setScrollX hashType);
}
