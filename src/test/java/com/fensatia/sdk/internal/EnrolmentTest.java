package com.fensatia.sdk.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.valridor.server.EnrolmentService;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;

/** The device enrols over HTTP against the replacement enrolment server and gets its EmCert. */
public class EnrolmentTest {
    private HttpServer server;
    private EnrolmentService service;
    private X509Certificate caCert;

    @Before
    public void startServer() throws Exception {
        KeyPair caKeys = rsa();
        caCert = selfSigned(caKeys, "CN=Test Enrolment CA");
        service = new EnrolmentService(caKeys, caCert);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply;
            int status = 200;
            try {
                reply = service.handle(exchange.getRequestBody().readAllBytes());
            } catch (Exception e) {
                reply = new byte[0];
                status = 400;
            }
            exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void enrolsAndRenewsAgainstTheLocalServer() throws Exception {
        CredentialStore store = new CredentialStore();
        // The host setting: the enrolment host the caller gives, here the local server.
        DeferrableAuth host = () -> "127.0.0.1:" + server.getAddress().getPort();
        CertificateEnrollment enrolment = new CertificateEnrollment(host, store, () -> Collections.singletonList(caCert), new HttpTransport(null));
        assertNull(store.getEmCert());

        SigningIdentity identity = enrolment.authenticate();
        X509Certificate issued = service.getIssuedCertificates().iterator().next();
        assertEquals(issued, identity.certificate);
        assertEquals(issued.getSerialNumber().toString(), store.getEmCert().getEmCertId());
        assertEquals(caCert, store.getEmCert().getCertificateChain().get(1));

        KeyPair next = rsa();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(next.getPrivate());
        Certificate[] renewed = enrolment.fetchCertificates(signature, next.getPublic().getEncoded());
        assertArrayEquals(next.getPublic().getEncoded(), renewed[0].getPublicKey().getEncoded());

        // A chain that does not lead to the pinned CA is refused.
        X509Certificate otherCa = selfSigned(rsa(), "CN=Other CA");
        CertificateEnrollment pinnedElsewhere = new CertificateEnrollment(host, store, () -> Collections.singletonList(otherCa), new HttpTransport(null));
        signature.initSign(next.getPrivate());
        try {
            pinnedElsewhere.fetchCertificates(signature, next.getPublic().getEncoded());
            fail("chain accepted against the wrong pin");
        } catch (CertPathValidatorException expected) {
            assertNotNull(expected.getMessage());
        }
    }

    private static KeyPair rsa() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private static X509Certificate selfSigned(KeyPair keys, String name) throws Exception {
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(BigInteger.ONE));
        tbs.setSignature(algorithm);
        tbs.setIssuer(new X500Name(name));
        tbs.setSubject(new X500Name(name));
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 3600_000L)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 3650L * 86400_000L)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()));
        tbs.setExtensions(new Extensions(new Extension(Extension.basicConstraints, true, new BasicConstraints(true).getEncoded())));
        TBSCertificate info = tbs.generateTBSCertificate();
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(info.getEncoded("DER"));
        byte[] der = new DERSequence(new ASN1Encodable[] {info, algorithm, new DERBitString(signer.sign())}).getEncoded("DER");
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }
}
