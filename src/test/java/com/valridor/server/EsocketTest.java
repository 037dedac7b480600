package com.valridor.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensatia.sdk.internal.FieldInputStream;
import com.fensatia.sdk.internal.FramedOutputStream;
import com.fensatia.sdk.internal.TypedDataOutputStream;
import com.fensatia.sdk.internal.expiresInMillis;
import com.fensatia.sdk.internal.getAttestationService;
import com.fensatia.sdk.internal.getEmCertId;
import com.fensatia.sdk.internal.getSecureData;
import com.fensatia.sdk.internal.getSignupCode;
import com.fensatia.sdk.internal.log1p;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Vector;

import javax.crypto.Cipher;

/**
 * The replacement auth server's eSocket channel, driven through the SDK's frame, field and cipher
 * classes as the SDK's SecurityConfig, Service and processPushAuth use them.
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

            // 205: the client challenge and key under the company key; 206 answers under the device key.
            byte[] clientChallenge = new byte[16];
            byte[] clientKey = new byte[16];
            Arrays.fill(clientChallenge, (byte) 7);
            Arrays.fill(clientKey, (byte) 9);
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            TypedDataOutputStream fields = new TypedDataOutputStream(plain);
            fields.writeCount(3);
            fields.writeTypedInt((int) (System.currentTimeMillis() / 1000L));
            fields.writeTypedBytes(clientChallenge);
            fields.writeTypedBytes(clientKey);
            fields.flush();
            this.out.writeByte(1);
            this.out.writeCount(205);
            this.out.writeCount(2);
            this.out.writeTypedBytes(AuthServer.serialBytes(company.getSerialNumber()));
            this.out.writeTypedBytes(rsa(Cipher.ENCRYPT_MODE, company.getPublicKey(), plain.toByteArray()));
            this.out.flush();
            assertEquals(1, in.readByte());
            assertEquals(206, in.copyCountWithContext("command"));
            assertEquals(2, in.readCountWithContext("field count"));
            assertTrue(Arrays.equals(AuthServer.serialBytes(BigInteger.TEN), in.readByteArrayField("user serial")));
            FieldInputStream answer = new FieldInputStream(new ByteArrayInputStream(
                    rsa(Cipher.DECRYPT_MODE, this.device.getPrivate(), in.readByteArrayField("encrypted"))));
            assertEquals(4, answer.readCountWithContext("payload field count"));
            answer.readInt("time stamp");
            assertTrue(Arrays.equals(clientChallenge, answer.readByteArrayField("challenge response")));
            byte[] key = expiresInMillis.getChallenge(answer.readByteArrayField("user challenge"), clientChallenge);
            byte[] initialPacket = answer.readByteArrayField("initial client symmetric packet");

            // 218 both ways, then a handshake message in 219 data and the server's receipt.
            sealed(218, key, initialPacket);
            assertTrue(Arrays.equals(clientKey, opened(in, 218, key)));
            Vector<Object> message = new Vector<>();
            message.addElement(16384);
            message.addElement("{\"name\":\"handshake\",\"protocol_version\":\"1.15\",\"handshake\":{}}");
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            TypedDataOutputStream writer = new TypedDataOutputStream(data);
            writer.writeByte(0);
            writer.writeVector(message);
            writer.flush();
            sealed(219, key, data.toByteArray());
            FieldInputStream reply = new FieldInputStream(new ByteArrayInputStream(opened(in, 219, key)));
            assertEquals(0, reply.readByte());
            Vector received = reply.copyCollection();
            assertEquals(16512, received.elementAt(0));
            assertTrue(String.valueOf(received.elementAt(1)).contains("\"receipt\":{\"result\":\"success\""));
        }
    }

    private static byte[] rsa(int mode, java.security.Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }

    private void sealed(int command, byte[] key, byte[] data) throws Exception {
        byte[] nonce = new byte[12];
        getAttestationService token = getSecureData.getAuthId(AuthServer.PROTOCOL_VERSION, getSignupCode.ENCRYPT, new log1p(key), nonce);
        this.out.writeByte(1);
        this.out.writeCount(command);
        this.out.writeCount(2);
        this.out.writeTypedBytes(nonce);
        this.out.writeTypedBytes(token.getAuthId(data, data.length));
        this.out.flush();
    }

    private static byte[] opened(FieldInputStream in, int command, byte[] key) throws Exception {
        assertEquals(1, in.readByte());
        assertEquals(command, in.copyCountWithContext("command"));
        assertEquals(2, in.readCountWithContext("field count"));
        byte[] nonce = in.readByteArrayField("nonce");
        byte[] sealed = in.readByteArrayField("sealed");
        getAttestationService token = getSecureData.getAuthId(AuthServer.PROTOCOL_VERSION, getSignupCode.DECRYPT, new log1p(key), nonce);
        return token.getAuthId(sealed, sealed.length);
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
