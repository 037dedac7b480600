package com.fensatia.sdk.internal;

/**
 * A symmetric key: the key bytes as cipher parameters (the session key of the secure channel, or a
 * block cipher key).
 */
public final class log1p implements CipherParameters {
    private final byte[] key;

    public log1p(byte[] key) {
        this.key = key.clone();
    }

    public final byte[] AppMultifactor() {
        return this.key;
    }
}
