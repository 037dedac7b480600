package com.fensatia.sdk.internal;

import com.fensatia.sdk.EmCert;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device's enrolled identity: the issued certificate chain with the private key of its first
 * certificate, and the key pairs of enrolments still waiting for their reply.
 */
public final class CredentialStore {
    java.lang.String authId;
    final Registry registry = new Registry();
    private SigningIdentity identity;
    private List<Certificate> chain;

    /**
     * A new random id for this device's enrolment requests.
     */
    java.lang.String getAuthId() {
        return UUID.randomUUID().toString();
    }

    /**
     * The package is the issued chain (PKCS #7 or DER certificates), device certificate first; it
     * becomes the identity with the key pair's private key.
     */
    synchronized void install(byte[] certificatePackage, GeneratedKeyPair keyPair) throws Exception {
        final List<Certificate> certificates = new ArrayList<Certificate>(CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(certificatePackage)));
        identity = new SigningIdentity(new ByteArrayInputStream(certificates.get(0).getEncoded()), new ByteArrayInputStream(keyPair.keyPair.getPrivate().getEncoded()), false);
        chain = certificates;
        registry.pending.remove(authId);
    }

    synchronized SigningIdentity getIdentity() {
        return identity;
    }

    /**
     * The serial number of the device certificate, by which the enrolment server knows the device.
     */
    synchronized byte[] getIdentifier() {
        return identity.certificate.getSerialNumber().toByteArray();
    }

    /**
     * The enrolled certificate as the public EmCert (id = its serial number), or null before enrolment.
     */
    public synchronized EmCert getEmCert() {
        return identity == null ? null : new onAuthReceived(identity.certificate.getSerialNumber().toString(), chain);
    }

    /**
     * Key pairs of sent requests, by auth id, until the reply is installed.
     */
    static final class Registry {
        final Map<java.lang.String, GeneratedKeyPair> pending = new ConcurrentHashMap<java.lang.String, GeneratedKeyPair>();

        void register(java.lang.String authId, byte[] subject, byte[] csr, GeneratedKeyPair keyPair) {
            pending.put(authId, keyPair);
        }
    }
}
