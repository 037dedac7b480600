/*
 * Generates RSA key pairs and decrypts RSA-OAEP data. generateKeyPair builds a 2048-bit pair with
 * public exponent 65537, using the SecureRandom given at construction. decrypt is static and needs
 * only the private key. It fixes the OAEP parameters so that both the main digest and MGF1 use
 * SHA-256.
 */
package com.fensatia.sdk.internal;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public final class RsaCrypto {
    /**
     * Names SHA-256 for MGF1 as well as for the main digest, with the default empty label. The
     * provider defaults for this OAEP transformation can use SHA-1 for MGF1, so the explicit spec
     * keeps both sides in agreement.
     */
    private static final AlgorithmParameterSpec OAEP_SPEC = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
    /**
     * Standard RSA public exponent, 2^16 + 1.
     */
    private static final BigInteger PUBLIC_EXPONENT = BigInteger.valueOf(65537);
    private static int flowCounter = 0;
    private static int flowOffset = 1;
    /**
     * Caller-supplied randomness for key generation, held for the lifetime of the object.
     */
    private final SecureRandom random;

    static {
        int i = flowCounter + 5;
        flowOffset = i % 128;
        int i1 = i % 2;
    }

    public RsaCrypto(SecureRandom secureRandom) {
        this.random = secureRandom;
    }

    public final KeyPair generateKeyPair() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        int i = 2 % 2;
        KeyPairGenerator instance = KeyPairGenerator.getInstance("RSA");
        AlgorithmParameterSpec keyGenSpec = new RSAKeyGenParameterSpec(2048, PUBLIC_EXPONENT);
        // Initialising with the spec fixes both the 2048-bit modulus and the exponent, and the
        // generator draws its randomness from the stored SecureRandom.
        instance.initialize(keyGenSpec, this.random);
        KeyPair keyPair = instance.generateKeyPair();
        flowCounter = (flowOffset + 47) % 128;
        return keyPair;
    }

    /**
     * Static, so it needs no instance and no SecureRandom; any JCE failure propagates as one of
     * the declared checked exceptions.
     */
    public static byte[] decrypt(PrivateKey privateKey, byte[] data) throws NoSuchAlgorithmException, InvalidParameterSpecException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        int i = 2 % 2;
        flowOffset = (flowCounter + 115) % 128;
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("OAEP");
        parameters.init(OAEP_SPEC);
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        // Mode 2 is Cipher.DECRYPT_MODE; the parameters carry the explicit OAEP spec built above.
        cipher.init(2, privateKey, parameters);
        // Throws BadPaddingException when the data was not made with the matching public key and
        // OAEP parameters. Throws IllegalBlockSizeException when the input is longer than the
        // modulus, 256 bytes for a 2048-bit key.
        byte[] decrypted = cipher.doFinal(data);
        flowCounter = (flowOffset + 89) % 128;
        return decrypted;
    }
}
