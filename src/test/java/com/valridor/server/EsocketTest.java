package com.valridor.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensatia.sdk.internal.Certificate;
import com.fensatia.sdk.internal.CertificateEnrollment;
import com.fensatia.sdk.internal.CredentialStore;
import com.fensatia.sdk.internal.FieldInputStream;
import com.fensatia.sdk.internal.FramedOutputStream;
import com.fensatia.sdk.internal.HttpTransport;
import com.fensatia.sdk.internal.SecureSession;
import com.fensatia.sdk.internal.TunnelConnection;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The replacement auth server's eSocket channel, driven by the SDK's own eSocket client
 * (TunnelConnection over SecurityConfig), and a device certificate from another issuer refused.
 */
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

    private TypedDataOutputStream out;

    private FieldInputStream hello(Socket socket, PrivateKey issuerKey) throws Exception {
        byte[] certificate = AuthServer.Der.certificate(BigInteger.TEN, "AuthServer CA", "device-1", this.device.getPublic(), issuerKey,
                AuthServer.Der.extension("2.5.29.37", false, AuthServer.Der.seq(AuthServer.Der.oid("1.3.6.1.5.5.7.3.2"))));
        this.out = new TypedDataOutputStream(new FramedOutputStream(socket.getOutputStream()));
        TypedDataOutputStream out = this.out;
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
    public void handshakeAndAJsonMessage() throws Exception {
        // The device enrols with the server's enrolment service (port + 1), which also makes the
        // client trust the server's CA; then the SDK's own TunnelConnection runs the handshake.
        CredentialStore store = new CredentialStore();
        CertificateEnrollment enrolment = new CertificateEnrollment(() -> "127.0.0.1:" + (this.server.port() + 1), store,
                () -> Collections.singletonList(this.server.caCert), new HttpTransport(null));
        enrolment.authenticate();
        BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        TunnelConnection tunnel = new TunnelConnection(null, null, message -> {
            received.add(message);
            return null;
        }, new SecureSession(), store, enrolment);
        tunnel.connect("esocket://127.0.0.1:" + this.server.port());
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    tunnel.receive();
                }
            } catch (Exception end) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        try {
            Vector<Object> message = new Vector<>();
            message.addElement(16384);
            message.addElement("{\"name\":\"handshake\",\"protocol_version\":\"1.15\",\"handshake\":{}}");
            assertTrue(tunnel.submit(message) >= 0);
            Vector reply = (Vector) received.poll(10, TimeUnit.SECONDS);
            assertEquals(16512, reply.elementAt(0));
            assertTrue(String.valueOf(reply.elementAt(1)).contains("\"receipt\":{\"result\":\"success\""));
        } finally {
            tunnel.close();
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

    @Test
    public void aCertificateSerialWithItsHighBitSetIsSentWhole() throws Exception {
        // 160 bits with the top one set: DER needs a leading zero byte, 21 in all.
        byte[] serial = new byte[20];
        Arrays.fill(serial, (byte) 0x81);
        byte[] der = AuthServer.Der.certificate(new BigInteger(1, serial), "AuthServer CA", "device-1", this.device.getPublic(),
                this.device.getPrivate(), AuthServer.Der.extension("2.5.29.37", false, AuthServer.Der.seq(AuthServer.Der.oid("1.3.6.1.5.5.7.3.2"))));
        assertArrayEquals(serial, new Certificate(new ByteArrayInputStream(der), null).serialNumberBytes());
    }
}
