package com.fensatia.sdk.internal;

/**
 * The helpers fromString inherits: sign data, verify a signature, and AES-encrypt or decrypt.
 */
public class getMultiFactorType {

    /**
     * Signs the data with the engine set up for signing with the parameters.
     */
    public static byte[] valueOf(SignatureEngine signer, byte[] data, CipherParameters parameters) throws getDeclaredField, ordinal {
        signer.valueOf(true, parameters);
        signer.getAuthId(data, data.length);
        return signer.getAuthId();
    }

    /**
     * Whether the signature over the data verifies with the engine set up with the parameters.
     */
    public static boolean AppMultifactor(SignatureEngine verifier, byte[] data, byte[] signature, CipherParameters parameters) {
        verifier.valueOf(false, parameters);
        verifier.getAuthId(data, data.length);
        return verifier.AppMultifactor(signature);
    }

    /**
     * AES in CBC mode with PKCS #7 padding under the key and IV: encrypts when encrypt is set,
     * else decrypts.
     */
    public static byte[] AppMultifactor(boolean encrypt, byte[] key, byte[] iv, byte[] data) throws ordinal, equals {
        try {
            final javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(encrypt ? javax.crypto.Cipher.ENCRYPT_MODE : javax.crypto.Cipher.DECRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(key, "AES"), new javax.crypto.spec.IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (javax.crypto.BadPaddingException | javax.crypto.IllegalBlockSizeException e) {
            throw new equals(e.getMessage());
        } catch (java.security.GeneralSecurityException e) {
            throw new ordinal(e.getMessage());
        }
    }
}
