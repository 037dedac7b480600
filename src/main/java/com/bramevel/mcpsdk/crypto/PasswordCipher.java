/*
 * Password-based AES-GCM: each call derives a 256-bit key from the password and a salt, and the
 * output of encrypt (salt, then nonce, then sealed text) is exactly the layout decrypt reads.
 */
package com.bramevel.mcpsdk.crypto;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256/GCM under a key derived from a password (PBKDF2 with HMAC-SHA256). The data is the salt
 * (16 bytes), the nonce (12 bytes), then the cipher text with its tag.
 */
public class PasswordCipher implements CipherEngine {
    private static final int SALT_LENGTH = 16;
    private static final int NONCE_LENGTH = 12;
    private static final int ITERATIONS = 10000;

    @Override
    public byte[] decrypt(byte[] data, char[] password) throws CryptoException {
        try {
            // Fewer than 28 bytes cannot hold salt and nonce; this throw lands in the catch below,
            // so it surfaces as CryptoException.
            if (data.length < SALT_LENGTH + NONCE_LENGTH) {
                throw new GeneralSecurityException("data too short");
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(password, Arrays.copyOf(data, SALT_LENGTH)),
                    new GCMParameterSpec(128, data, SALT_LENGTH, NONCE_LENGTH));
            // Salt comes from bytes 0-15 and nonce from bytes 16-27; the rest is cipher text plus
            // tag, and a wrong password fails the tag check here.
            return cipher.doFinal(data, SALT_LENGTH + NONCE_LENGTH, data.length - SALT_LENGTH - NONCE_LENGTH);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new CryptoException("Unable to decrypt", e);
        }
    }

    public byte[] encrypt(byte[] data, char[] password) throws CryptoException {
        try {
            SecureRandom random = new SecureRandom();
            byte[] salt = new byte[SALT_LENGTH];
            byte[] nonce = new byte[NONCE_LENGTH];
            random.nextBytes(salt);
            random.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(password, salt), new GCMParameterSpec(128, nonce));
            byte[] sealed = cipher.doFinal(data);
            // Output is 28 header bytes, then the input, then 16 tag bytes: 10 input bytes give
            // 54.
            return ByteBuffer.allocate(SALT_LENGTH + NONCE_LENGTH + sealed.length).put(salt).put(nonce).put(sealed).array();
        } catch (GeneralSecurityException e) {
            throw new CryptoException("Unable to encrypt", e);
        }
    }

    /**
     * The same password and salt always give the same key, which is how decrypt rebuilds it from
     * the stored salt.
     */
    private static SecretKeySpec key(char[] password, byte[] salt) throws GeneralSecurityException {
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(password, salt, ITERATIONS, 256)).getEncoded();
        return new SecretKeySpec(key, "AES");
    }
}
