/*
 * Thin wrapper over CipherEngine for secret-key encryption and decryption. Both methods take the
 * key, the data and a params array, and hand the params through unchanged.
 */
package com.fensatia.sdk.internal;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public final class SymmetricCrypto {
    private static int flowCounter = 0;
    private static int flowOffset = 1;
    /**
     * Used only by decrypt; encrypt calls the static CipherEngine.encrypt instead.
     */
    private final CipherEngine engine;

    public SymmetricCrypto(CipherEngine engine) {
        this.engine = engine;
    }

    public final byte[] decrypt(SecretKey secretKey, byte[] data, byte[] params) throws CipherException {
        int i = 2 % 2;
        int i1 = flowCounter + 59;
        flowOffset = i1 % 128;
        int i2 = i1 % 2;
        // The engine returns a result object rather than raw bytes, and only its data field is
        // passed back. Engine failures surface as CipherException.
        byte[] result = this.engine.decrypt(secretKey, data, params).data;
        int i3 = flowOffset + 95;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 85 / 0;
        }
        return result;
    }

    public final byte[] encrypt(SecretKey secretKey, byte[] data, byte[] params) throws EncryptionException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, CipherException, InvalidAlgorithmParameterException, InvalidParameterSpecException {
        int i = 2 % 2;
        // The input is wrapped in PlainData before the static engine call. The checked JCE
        // exceptions from that call propagate unchanged to the caller.
        byte[] result = CipherEngine.encrypt(secretKey, new PlainData(data), params);
        int i1 = flowOffset + 61;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }
}
