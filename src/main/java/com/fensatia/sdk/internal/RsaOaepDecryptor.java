/*
 * Decrypts bytes with the private key of the RSA pair held by a SecureKeyManager, either returning
 * them raw or wrapping them as an AES SecretKey.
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
import javax.crypto.spec.SecretKeySpec;

public final class RsaOaepDecryptor implements ByteDecrypter {

    /**
     * Exact, case-sensitive match: only "RSA-OAEP-256" returns true, and null returns false.
     */
    public static boolean isSupported(java.lang.String algorithm) {
        return "RSA-OAEP-256".equals(algorithm);
    }

    private final SecureKeyManager keyManager;
    private final RsaCrypto rsaGenerator;

    public RsaOaepDecryptor(SecureKeyManager keyManager, RsaCrypto rsaGenerator) {
        this.keyManager = keyManager;
        this.rsaGenerator = rsaGenerator;
    }

    /**
     * The decrypted bytes become the AES key material as they are, with no length check here;
     * getRsaKeyPair blocks until the manager's key pair is ready.
     */
    public SecretKey decryptAesKey(byte[] encryptedKey) throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InvalidParameterSpecException {
        return new SecretKeySpec(
                RsaCrypto.decrypt(keyManager.getRsaKeyPair().getPrivate(), encryptedKey),
                "AES");
    }

    @Override
    public byte[] decrypt(byte[] encryptedData) throws NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InvalidParameterSpecException {
        // Uses the same blocking key lookup as decryptAesKey but returns the plaintext bytes
        // unwrapped.
        return RsaCrypto.decrypt(keyManager.getRsaKeyPair().getPrivate(), encryptedData);
    }

}
