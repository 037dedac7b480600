package com.fensatia.sdk.internal;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

/**
 * Generates RSA key pairs of a given size in bits.
 */
final class KeyPairFactory {

    static GeneratedKeyPair generate(int bits) throws NoSuchAlgorithmException {
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(bits);
        return new GeneratedKeyPair(generator.generateKeyPair());
    }
}
