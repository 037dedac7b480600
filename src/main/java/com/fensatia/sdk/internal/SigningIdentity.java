package com.fensatia.sdk.internal;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * An X.509 certificate and, when a key stream is given, its RSA private key (PKCS #8 DER), which
 * signs with RSA PKCS #1 v1.5 over the given digest.
 */
public final class SigningIdentity {
    public final X509Certificate certificate;
    private final AsymmetricKey privateKey;

    /**
     * The certificate must parse, or this throws. residentCache is not used: nothing is cached.
     */
    public SigningIdentity(InputStream certStream, InputStream keyStream, boolean residentCache) throws Exception {
        this.certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(certStream);
        if (keyStream == null) {
            this.privateKey = null;
            return;
        }
        final RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyStream.readAllBytes()));
        this.privateKey = new AsymmetricKey(true, key.getModulus(), key.getPrivateExponent());
    }

    public final byte[] sign(Digest digest, byte[] data) throws Exception {
        final RsaSignatureAlgorithm signer = new RsaSignatureAlgorithm(digest);
        signer.valueOf(true, privateKey);
        signer.getAuthId(data, data.length);
        return signer.getAuthId();
    }
}
