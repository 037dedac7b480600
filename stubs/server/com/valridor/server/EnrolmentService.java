/*
 * Stand-in for the authentication server's device enrolment (the auth SDK's CertificateEnrollment
 * talks to it over HTTP POST, binary): 0xCD | u16 len | CSR enrols a new key; 0xCE | u16 len |
 * [u16 user, u16 password, u16 CSR, 0x01] | u16 len | signature enrols with tokens, signed by an
 * enrolled device; 0xD0 | u16 len | [u16 device serial, u16 CSR, 0x01] | u16 len | signature asks
 * an enrolled device's new key to be certified. Each CSR's own signature and each added signature
 * is checked; the device certificate is signed by the CA given here. Replies: 0xCF or 0xD1 | u16 len
 * | PKCS #7 chain (device certificate, CA). Issued certificates are kept in memory, by serial.
 */
package com.valridor.server;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class EnrolmentService {
    private static final String SHA256_WITH_RSA = "1.2.840.113549.1.1.11";

    private final KeyPair caKeys;
    private final X509Certificate caCert;
    private final Map<BigInteger, X509Certificate> issued = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public EnrolmentService(KeyPair caKeys, X509Certificate caCert) {
        this.caKeys = caKeys;
        this.caCert = caCert;
    }

    /** The device certificates issued so far. */
    public Collection<X509Certificate> getIssuedCertificates() {
        return issued.values();
    }

    /** Answers one request; a malformed or badly signed request throws (answer it with an HTTP error). */
    public byte[] handle(byte[] request) throws IOException, GeneralSecurityException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(request));
        byte tag = in.readByte();
        byte[] body = block(in);
        switch (tag) {
            case (byte) 0xCD:
                return reply(0xCF, issue(body));
            case (byte) 0xCE: {
                DataInputStream fields = new DataInputStream(new ByteArrayInputStream(body));
                block(fields);
                block(fields);
                byte[] csr = block(fields);
                signer(body, block(in));
                return reply(0xCF, issue(csr));
            }
            case (byte) 0xD0: {
                DataInputStream fields = new DataInputStream(new ByteArrayInputStream(body));
                X509Certificate device = issued.get(new BigInteger(block(fields)));
                if (device == null) {
                    throw new IOException("unknown device");
                }
                verify(device.getPublicKey(), body, block(in));
                return reply(0xD1, issue(block(fields)));
            }
            default:
                throw new IOException("unknown request " + (tag & 0xff));
        }
    }

    private static byte[] block(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readUnsignedShort()];
        in.readFully(bytes);
        return bytes;
    }

    private X509Certificate signer(byte[] data, byte[] signature) throws GeneralSecurityException {
        for (X509Certificate device : issued.values()) {
            if (check(device.getPublicKey(), data, signature)) {
                return device;
            }
        }
        throw new SignatureException("not signed by an enrolled device");
    }

    private static void verify(PublicKey key, byte[] data, byte[] signature) throws GeneralSecurityException {
        if (!check(key, data, signature)) {
            throw new SignatureException("bad signature");
        }
    }

    private static boolean check(PublicKey key, byte[] data, byte[] signature) throws GeneralSecurityException {
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(key);
        verifier.update(data);
        return verifier.verify(signature);
    }

    /** Checks the CSR's own signature and issues a certificate for its key and subject. */
    private byte[] issue(byte[] csrBytes) throws IOException, GeneralSecurityException {
        CertificationRequest csr = CertificationRequest.getInstance(csrBytes);
        if (!SHA256_WITH_RSA.equals(csr.getSignatureAlgorithm().getAlgorithm().getId())) {
            throw new SignatureException("CSR signature algorithm " + csr.getSignatureAlgorithm().getAlgorithm());
        }
        byte[] keyInfo = csr.getCertificationRequestInfo().getSubjectPublicKeyInfo().getEncoded();
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyInfo));
        verify(key, csr.getCertificationRequestInfo().getEncoded("DER"), csr.getSignature().getOctets());

        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        BigInteger serial = new BigInteger(63, random).add(BigInteger.ONE);
        long now = System.currentTimeMillis();
        AlgorithmIdentifier algorithm = csr.getSignatureAlgorithm();
        tbs.setSerialNumber(new ASN1Integer(serial));
        tbs.setSignature(algorithm);
        tbs.setIssuer(X500Name.getInstance(caCert.getSubjectX500Principal().getEncoded()));
        tbs.setStartDate(new Time(new Date(now - TimeUnit.HOURS.toMillis(1))));
        tbs.setEndDate(new Time(new Date(now + TimeUnit.DAYS.toMillis(365))));
        tbs.setSubject(csr.getCertificationRequestInfo().getSubject());
        tbs.setSubjectPublicKeyInfo(csr.getCertificationRequestInfo().getSubjectPublicKeyInfo());
        TBSCertificate certificateInfo = tbs.generateTBSCertificate();
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(caKeys.getPrivate());
        signer.update(certificateInfo.getEncoded("DER"));
        byte[] der = new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {certificateInfo, algorithm, new DERBitString(signer.sign())}).getEncoded("DER");
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        X509Certificate device = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(der));
        issued.put(serial, device);
        List<X509Certificate> chain = new ArrayList<>(Arrays.asList(device, caCert));
        return factory.generateCertPath(chain).getEncoded("PKCS7");
    }

    private static byte[] reply(int tag, byte[] payload) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(tag);
        out.writeShort(payload.length);
        out.write(payload);
        return bytes.toByteArray();
    }
}
