package com.fensatia.sdk.internal;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import javax.crypto.Cipher;

/**
 * RSA with PKCS #1 v1.5 padding over an AsymmetricKey, done by the platform's cipher: with the
 * private key, encrypting signs (block type 1) and decrypting opens (type 2); with the public key,
 * encrypting seals (type 2) and decrypting recovers a signed block (type 1).
 */
public final class sin implements getEnclosingClass {
    private boolean forEncryption;
    private AsymmetricKey key;

    @Override
    public void AppMultifactor(boolean forEncryption, CipherParameters parameters) {
        this.forEncryption = forEncryption;
        this.key = parameters instanceof RandomSource ? (AsymmetricKey) ((RandomSource) parameters).d : (AsymmetricKey) parameters;
    }

    @Override
    public int getAuthId() {
        final int size = (key.modulus.bitLength() + 7) / 8;
        return forEncryption ? size - 11 : size;
    }

    @Override
    public int valueOf() {
        final int size = (key.modulus.bitLength() + 7) / 8;
        return forEncryption ? size : size - 11;
    }

    @Override
    public byte[] getAuthId(byte[] data, int offset, int length) throws equals {
        try {
            final KeyFactory factory = KeyFactory.getInstance("RSA");
            final Key platformKey = key.isPrivate()
                    ? factory.generatePrivate(new RSAPrivateKeySpec(key.modulus, key.exponent))
                    : factory.generatePublic(new RSAPublicKeySpec(key.modulus, key.exponent));
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, platformKey);
            return cipher.doFinal(data, offset, length);
        } catch (GeneralSecurityException e) {
            throw new equals(e.getMessage());
        }
    }
}
