package com.fensatia.sdk.internal;

/**
 * Key, nonce and associated data (authenticated, not encrypted; null for none) of GcmEngine.
 */
public final class AeadParams implements CipherParameters {
    final log1p key;
    final byte[] nonce;
    final byte[] associatedText;

    public AeadParams(log1p key, byte[] nonce, byte[] associatedText) {
        this.key = key;
        this.nonce = nonce.clone();
        this.associatedText = associatedText == null ? new byte[0] : associatedText.clone();
    }
}
