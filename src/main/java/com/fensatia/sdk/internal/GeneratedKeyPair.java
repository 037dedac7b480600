package com.fensatia.sdk.internal;

import java.security.KeyPair;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * A fresh RSA key pair, both as the platform's keys and as the modulus/exponent keys the DER signer
 * uses.
 */
final class GeneratedKeyPair {
    final KeyPair keyPair;
    final AsymmetricKey publicKey;
    final AsymmetricKey privateKey;

    GeneratedKeyPair(KeyPair keyPair) {
        this.keyPair = keyPair;
        final RSAPublicKey rsaPublic = (RSAPublicKey) keyPair.getPublic();
        final RSAPrivateKey rsaPrivate = (RSAPrivateKey) keyPair.getPrivate();
        this.publicKey = new AsymmetricKey(false, rsaPublic.getModulus(), rsaPublic.getPublicExponent());
        this.privateKey = new AsymmetricKey(true, rsaPrivate.getModulus(), rsaPrivate.getPrivateExponent());
    }
}
