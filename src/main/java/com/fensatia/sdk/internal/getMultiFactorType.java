package com.fensatia.sdk.internal;

/**
 * The signing helpers fromString inherits: one call to sign data, one to verify a signature.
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
}
