package com.valridor.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensatia.sdk.internal.FieldInputStream;
import com.fensatia.sdk.internal.FramedOutputStream;
import com.fensatia.sdk.internal.TypedDataOutputStream;
import com.fensatia.sdk.internal.getEmCertId;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/** The replacement auth server's eSocket hello, through the SDK's frame and field classes. */
public class EsocketTest {
    private AuthServer server;
    private KeyPair device;

    @Before
    public void start() throws Exception {
        this.server = new AuthServer(0, "127.0.0.1");
        this.server.start();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        this.device = generator.generateKeyPair();
    }

    @After
    public void stop() throws Exception {
        this.server.stop();
    }

    private FieldInputStream hello(Socket socket, PrivateKey issuerKey) throws Exception {
        byte[] certificate = AuthServer.Der.certificate(BigInteger.TEN, "AuthServer CA", "device-1", this.device.getPublic(), issuerKey,
                AuthServer.Der.extension("2.5.29.37", false, AuthServer.Der.seq(AuthServer.Der.oid("1.3.6.1.5.5.7.3.2"))));
        TypedDataOutputStream out = new TypedDataOutputStream(new FramedOutputStream(socket.getOutputStream()));
        out.writeByte(1);
        out.writeCount(217);
        out.writeCount(3);
        out.writeTypedShort(AuthServer.PROTOCOL_VERSION);
        out.writeTypedBytes(new byte[0]);
        out.writeTypedBytes(certificate);
        out.flush();
        FieldInputStream in = new FieldInputStream(new getEmCertId(socket.getInputStream()));
        assertEquals(1, in.readByte());
        return in;
    }

    @Test
    public void helloIsAnsweredWithTheCompanyCertificate() throws Exception {
        try (Socket socket = new Socket("127.0.0.1", this.server.port())) {
            FieldInputStream in = hello(socket, this.server.caKeys.getPrivate());
            assertEquals(217, in.copyCountWithContext("command"));
            assertEquals(3, in.readCountWithContext("field count"));
            assertEquals(AuthServer.PROTOCOL_VERSION, in.readTypedUnsignedShort("version"));
            assertEquals(16, in.readByteArrayField("session id").length);
            X509Certificate company = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(in.readByteArrayField("company certificate")));
            company.verify(this.server.caCert.getPublicKey());
            assertEquals("CN=127.0.0.1", company.getSubjectX500Principal().getName());
            assertTrue(company.getExtendedKeyUsage().contains("1.3.6.1.5.5.7.3.1"));
        }
    }

    @Test
    public void deviceCertificateFromAnotherIssuerIsRefused() throws Exception {
        try (Socket socket = new Socket("127.0.0.1", this.server.port())) {
            FieldInputStream in = hello(socket, this.device.getPrivate());
            assertEquals(209, in.copyCountWithContext("command"));
            assertEquals(3, in.readCountWithContext("field count"));
            assertEquals(0, in.readTypedUnsignedByte("level"));
            in.readTypedUnsignedShort("code");
            assertEquals("Untrusted user certificate.", in.readTypedUTF("message"));
        }
    }
}
