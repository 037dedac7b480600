/*
 * Encrypts or decrypts single 16-byte AES blocks through a JCE cipher; init must run before
 * processBlock, which reuses the cipher set up there.
 */
package com.fensatia.sdk.internal;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES block cipher: one 16-byte block at a time under a log1p key.
 */
public final class Button {
    private Cipher cipher;

    public final int getBlockSize() {
        return 16;
    }

    public final void init(boolean encrypt, CipherParameters key) {
        try {
            // With ECB and no padding, each doFinal call transforms exactly one independent
            // 16-byte block.
            this.cipher = Cipher.getInstance("AES/ECB/NoPadding");
            this.cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(((log1p) key).AppMultifactor(), "AES"));
        } catch (GeneralSecurityException e) {
            // Setup failures become an unchecked exception, with the original kept as its cause.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public final void processBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
        try {
            this.cipher.doFinal(in, inOffset, 16, out, outOffset);
        } catch (GeneralSecurityException e) {
            throw new ordinal(e.getMessage());
        }
    }
}
