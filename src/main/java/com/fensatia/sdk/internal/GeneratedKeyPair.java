/*
 * Holds both forms of one RSA key pair, built in either direction: from a platform KeyPair by
 * reading its modulus and exponents, or from modulus/exponent keys by rebuilding platform keys
 * with an RSA KeyFactory.
 */
package com.fensatia.sdk.internal;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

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
        // The first argument is false for the public key and true for the private one.
        this.publicKey = new AsymmetricKey(false, rsaPublic.getModulus(), rsaPublic.getPublicExponent());
        this.privateKey = new AsymmetricKey(true, rsaPrivate.getModulus(), rsaPrivate.getPrivateExponent());
    }

    /**
     * A pair generated as modulus/exponent keys; the platform's keys are made from them.
     */
    GeneratedKeyPair(AsymmetricKey publicKey, PrivateCrtKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        try {
            final KeyFactory factory = KeyFactory.getInstance("RSA");
            // The private key is rebuilt from all eight CRT values, so privateKey must carry every
            // one of them.
            this.keyPair = new KeyPair(factory.generatePublic(new RSAPublicKeySpec(publicKey.modulus, publicKey.exponent)),
                    factory.generatePrivate(new RSAPrivateCrtKeySpec(privateKey.modulus, privateKey.publicExponent, privateKey.exponent,
                            privateKey.p, privateKey.q, privateKey.dp, privateKey.dq, privateKey.qInv)));
        } catch (GeneralSecurityException e) {
            // Checked key errors become an unchecked IllegalArgumentException that keeps the
            // cause.
            throw new IllegalArgumentException(e);
        }
    }
}
