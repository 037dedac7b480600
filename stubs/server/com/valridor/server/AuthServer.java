/*
 * Stand-in for the auth SDK's server (com.fensatia.sdk): a small replacement on localhost that
 * speaks the SDK's eSocket channel with the SDK's own wire classes: 0x7E frames (getEmCertId /
 * FramedOutputStream), tagged fields (FieldInputStream / TypedDataOutputStream), the secure-channel
 * handshake (217 hello -> 217 with its company certificate, 205 -> 206 challenges under RSA, 218
 * finished both ways, or a resumed session), 219 data sealed with the session key (getSecureData,
 * expiresInMillis), and in it the tunnel messages (a 0x00 marker, then a vector [code, json]).
 * It makes its own CA and company certificate (CN = the host of the service URL, extended key usage
 * serverAuth, which the SDK reads as "company") at start, trusts device certificates signed by that
 * CA, holds its devices in memory, logs each JSON message it gets, answers "handshake" with a receipt
 * and sends JSON messages typed on standard input to the connected devices. Device enrolment
 * (EnrolmentService, HTTP on port + 1) issues the device certificates under the same CA.
 * Start: AuthServer <port> [host [caFile]]; caFile receives the CA certificate (DER) that the SDK
 * must trust. Standard input: "send <json>" (to every connected device, code 16512), "devices",
 * "quit".
 */
package com.valridor.server;

import com.fensatia.sdk.internal.FieldInputStream;
import com.fensatia.sdk.internal.FramedOutputStream;
import com.fensatia.sdk.internal.TypedDataOutputStream;
import com.fensatia.sdk.internal.expiresInMillis;
import com.fensatia.sdk.internal.PipeInputStream;
import com.fensatia.sdk.internal.getAttestationService;
import com.fensatia.sdk.internal.getCallToActionService;
import com.fensatia.sdk.internal.getEmCertId;
import com.fensatia.sdk.internal.getSecureData;
import com.fensatia.sdk.internal.getSignupCode;
import com.fensatia.sdk.internal.log1p;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

public final class AuthServer {
    /** The protocol version the SDK's TunnelConnection speaks (GCM frames). */
    public static final int PROTOCOL_VERSION = 263;
    static final int SERVICE_MESSAGE = 16384;
    static final int PROVIDER_MESSAGE = 13568;
    static final int SERVER_MESSAGE = 16512;
    static final int CONTROL_CODE = 65281;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A device that connected: its certificate and what it last said in "handshake". */
    static final class Device {
        final X509Certificate certificate;
        String registrationState = "new";

        Device(X509Certificate certificate) {
            this.certificate = certificate;
        }
    }

    /** Keys of a finished handshake, kept so that the device can resume it. */
    private static final class Session {
        final BigInteger deviceSerial;
        final byte[] key;
        final byte[] initialPacket;
        final byte[] clientKey;

        Session(BigInteger deviceSerial, byte[] key, byte[] initialPacket, byte[] clientKey) {
            this.deviceSerial = deviceSerial;
            this.key = key;
            this.initialPacket = initialPacket;
            this.clientKey = clientKey;
        }
    }

    public final KeyPair caKeys;
    public final X509Certificate caCert;
    private final KeyPair companyKeys;
    private final byte[] companyCert;
    private final BigInteger companySerial;
    private final ServerSocket serverSocket;
    private HttpServer enrolmentServer;
    final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<Channel> channels = new ArrayList<>();

    public AuthServer(int port, String host) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        this.caKeys = generator.generateKeyPair();
        this.companyKeys = generator.generateKeyPair();
        byte[] ca = Der.certificate(BigInteger.ONE, "AuthServer CA", "AuthServer CA", this.caKeys.getPublic(),
                this.caKeys.getPrivate(), Der.extension("2.5.29.19", true, Der.seq(Der.bool(true))));
        this.caCert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(ca));
        this.companySerial = new BigInteger(63, RANDOM);
        this.companyCert = Der.certificate(this.companySerial, "AuthServer CA", host, this.companyKeys.getPublic(),
                this.caKeys.getPrivate(), Der.extension("2.5.29.37", false, Der.seq(Der.oid("1.3.6.1.5.5.7.3.1"))));
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public int port() {
        return this.serverSocket.getLocalPort();
    }

    public void start() {
        Thread acceptor = new Thread(() -> {
            while (!this.serverSocket.isClosed()) {
                try {
                    Channel channel = new Channel(this.serverSocket.accept());
                    synchronized (this.channels) {
                        this.channels.add(channel);
                    }
                    new Thread(channel, "AuthServer-channel").start();
                } catch (IOException e) {
                    if (!this.serverSocket.isClosed()) {
                        log("accept failed: " + e.getMessage());
                    }
                }
            }
        }, "AuthServer-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        startEnrolment(port() + 1);
    }

    /** The device enrolment (EnrolmentService), served on POST at http://127.0.0.1:port/. */
    private void startEnrolment(int port) {
        EnrolmentService service = new EnrolmentService(this.caKeys, this.caCert);
        try {
            this.enrolmentServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            this.enrolmentServer.createContext("/", exchange -> {
                byte[] reply;
                try {
                    reply = service.handle(exchange.getRequestBody().readAllBytes());
                } catch (IOException | GeneralSecurityException e) {
                    reply = null;
                    log("enrolment failed: " + e);
                }
                exchange.sendResponseHeaders(reply == null ? 500 : 200, reply == null ? -1 : reply.length);
                if (reply != null) {
                    try (OutputStream body = exchange.getResponseBody()) {
                        body.write(reply);
                    }
                }
                exchange.close();
            });
            this.enrolmentServer.start();
            log("enrolment on http://127.0.0.1:" + port + "/");
        } catch (IOException e) {
            log("enrolment not started: " + e);
        }
    }

    public void stop() throws IOException {
        this.serverSocket.close();
        if (this.enrolmentServer != null) {
            this.enrolmentServer.stop(0);
        }
        synchronized (this.channels) {
            for (Channel channel : this.channels) {
                channel.close();
            }
        }
    }

    /** Sends [16512, json] to every device with a finished handshake; returns how many got it. */
    public int send(String json) {
        int sent = 0;
        synchronized (this.channels) {
            for (Channel channel : this.channels) {
                if (channel.secure) {
                    try {
                        channel.sendMessage(SERVER_MESSAGE, json);
                        sent++;
                    } catch (IOException e) {
                        log("send failed: " + e.getMessage());
                    }
                }
            }
        }
        return sent;
    }

    static void log(String line) {
        System.out.println("[AuthServer] " + line);
    }

    static byte[] random(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /** A certificate's serial number as the SDK sends it: 20 bytes, right-aligned. */
    static byte[] serialBytes(BigInteger serial) {
        byte[] value = serial.toByteArray();
        byte[] bytes = new byte[20];
        int length = Math.min(value.length, 20);
        System.arraycopy(value, value.length - length, bytes, 20 - length, length);
        return bytes;
    }

    static byte[] rsa(int mode, java.security.Key key, byte[] data) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("RSA failed. " + e.getMessage());
        }
    }

    /** One device connection: the handshake commands, then sealed 219 data carrying messages. */
    final class Channel implements Runnable {
        private final Socket socket;
        private final FieldInputStream in;
        private final TypedDataOutputStream out;
        private final PipeInputStream messages = new PipeInputStream();
        private X509Certificate device;
        private byte[] sessionId;
        private byte[] key;
        private byte[] initialPacket;
        private byte[] clientKey;
        volatile boolean secure;

        Channel(Socket socket) throws IOException {
            this.socket = socket;
            this.in = new FieldInputStream(new getEmCertId(socket.getInputStream()));
            this.out = new TypedDataOutputStream(new FramedOutputStream(socket.getOutputStream()));
        }

        @Override
        public void run() {
            try {
                while (true) {
                    readCommand();
                }
            } catch (IOException e) {
                log("connection closed: " + e.getMessage());
            } finally {
                close();
                synchronized (channels) {
                    channels.remove(this);
                }
            }
        }

        void close() {
            try {
                this.messages.close();
                this.socket.close();
            } catch (IOException ignored) {
            }
        }

        private void readCommand() throws IOException {
            int flags = this.in.readByte();
            if ((flags & 1) == 0) {
                throw new IOException("Unsupported flags " + flags + ".");
            }
            int command = this.in.copyCountWithContext("Failed to read command.");
            switch (command) {
                case 217:
                    hello();
                    break;
                case 205:
                    challenge();
                    break;
                case 218:
                    finished();
                    break;
                case 219: {
                    fieldCount(2, command);
                    byte[] nonce = this.in.readByteArrayField("Failed to read explicit iv");
                    byte[] sealed = this.in.readByteArrayField("Failed to read data");
                    byte[] data = seal(getSignupCode.DECRYPT, nonce, sealed);
                    if (!this.secure) {
                        throw new IOException("Data before the handshake finished.");
                    }
                    this.messages.AppMultifactor(data, data.length);
                    break;
                }
                default:
                    error(0, 3, "Unsupported command " + command + ".");
                    throw new IOException("Unsupported command " + command + ".");
            }
        }

        private void fieldCount(int expected, int command) throws IOException {
            int count = this.in.readCountWithContext("Failed to read field count for command: " + command);
            if (count != expected) {
                throw new IOException("Command " + command + ": " + count + " fields, expected " + expected + ".");
            }
        }

        private void hello() throws IOException {
            fieldCount(3, 217);
            int version = this.in.readTypedUnsignedShort("HelloCertCmd, failed to read protocol version.");
            byte[] requestedSession = this.in.readByteArrayField("HelloCertCmd, failed to read sessionId.");
            byte[] userCertificate = this.in.readByteArrayField("HelloCertCmd, failed to read user's certificate.");
            if (version != PROTOCOL_VERSION) {
                error(0, 1, "Unsupported version.");
                throw new IOException("Unsupported version " + version + ".");
            }
            try {
                this.device = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(userCertificate));
                this.device.verify(caCert.getPublicKey());
            } catch (Exception e) {
                error(0, 2, "Untrusted user certificate.");
                throw new IOException("Untrusted user certificate: " + e.getMessage());
            }
            Session session = sessions.get(HexFormat.of().formatHex(requestedSession));
            if (session != null && session.deviceSerial.equals(this.device.getSerialNumber())) {
                this.sessionId = requestedSession;
                this.key = session.key;
                this.initialPacket = session.initialPacket;
                this.clientKey = session.clientKey;
            } else {
                this.sessionId = random(16);
                this.key = null;
            }
            devices.computeIfAbsent(this.device.getSerialNumber().toString(16), serial -> new Device(this.device));
            log("hello from " + this.device.getSubjectX500Principal().getName() + (this.key != null ? " (resumed)" : ""));
            synchronized (this.out) {
                this.out.writeByte(1);
                this.out.writeCount(217);
                this.out.writeCount(3);
                this.out.writeTypedShort(PROTOCOL_VERSION);
                this.out.writeTypedBytes(this.sessionId);
                this.out.writeTypedBytes(companyCert);
                this.out.flush();
            }
        }

        private void challenge() throws IOException {
            fieldCount(2, 205);
            byte[] companyId = this.in.readByteArrayField("ChalReqCmd, failed to read company certificate serial number.");
            byte[] encrypted = this.in.readByteArrayField("ChalReqCmd, failed to read asymmetrically encrypted data.");
            if (this.device == null || !Arrays.equals(companyId, serialBytes(companySerial))) {
                error(0, 4, "Company certificate serial number mismatch.");
                throw new IOException("ChalReqCmd for another company certificate.");
            }
            FieldInputStream payload = new FieldInputStream(new ByteArrayInputStream(rsa(Cipher.DECRYPT_MODE, companyKeys.getPrivate(), encrypted)));
            if (payload.readCountWithContext("ChalReqCmd, failed to read payload's field count.") != 3) {
                throw new IOException("ChalReqCmd, payload field count.");
            }
            payload.readInt("ChalReqCmd, failed to read time stamp.");
            byte[] clientChallenge = payload.readByteArrayField("ChalReqCmd, failed to read client challenge.");
            this.clientKey = payload.readByteArrayField("ChalReqCmd, failed to read client key.");
            byte[] userChallenge = random(16);
            this.initialPacket = random(16);
            this.key = expiresInMillis.getChallenge(userChallenge, clientChallenge);
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            TypedDataOutputStream fields = new TypedDataOutputStream(plain);
            fields.writeCount(4);
            fields.writeTypedInt((int) (System.currentTimeMillis() / 1000L));
            fields.writeTypedBytes(clientChallenge);
            fields.writeTypedBytes(userChallenge);
            fields.writeTypedBytes(this.initialPacket);
            fields.flush();
            synchronized (this.out) {
                this.out.writeByte(1);
                this.out.writeCount(206);
                this.out.writeCount(2);
                this.out.writeTypedBytes(serialBytes(this.device.getSerialNumber()));
                this.out.writeTypedBytes(rsa(Cipher.ENCRYPT_MODE, this.device.getPublicKey(), plain.toByteArray()));
                this.out.flush();
            }
            sessions.put(HexFormat.of().formatHex(this.sessionId), new Session(this.device.getSerialNumber(), this.key, this.initialPacket, this.clientKey));
        }

        private void finished() throws IOException {
            fieldCount(2, 218);
            byte[] nonce = this.in.readByteArrayField("FinishedCmd, failed to read explicit iv");
            byte[] sealed = this.in.readByteArrayField("FinishedCmd, failed to read data");
            if (this.key == null) {
                error(0, 5, "Finished before the challenge.");
                throw new IOException("Finished before the challenge.");
            }
            if (!Arrays.equals(seal(getSignupCode.DECRYPT, nonce, sealed), this.initialPacket)) {
                error(0, 6, "Finished from client failed.");
                throw new IOException("Finished from client failed.");
            }
            sendSealed(218, this.clientKey);
            this.secure = true;
            Thread reader = new Thread(this::readMessages, "AuthServer-messages");
            reader.setDaemon(true);
            reader.start();
        }

        /** Reads the tunnel messages out of the 219 data: a marker byte, then a vector. */
        private void readMessages() {
            FieldInputStream messageIn = new FieldInputStream(this.messages);
            try {
                while (true) {
                    messageIn.readByte();
                    handle(messageIn.copyCollection());
                }
            } catch (IOException e) {
                // the channel closed
            }
        }

        private void handle(Vector message) throws IOException {
            int code = (Integer) message.elementAt(0);
            if (code == CONTROL_CODE) {
                return;
            }
            String json = message.size() > 1 ? String.valueOf(message.elementAt(1)) : "";
            log("<- " + code + " " + json);
            if (code != SERVICE_MESSAGE && code != PROVIDER_MESSAGE) {
                return;
            }
            try {
                JSONObject request = new JSONObject(json);
                String name = request.optString("name");
                JSONObject reply = new JSONObject();
                reply.put("name", name);
                reply.put("protocol_version", request.optString("protocol_version", "1.15"));
                reply.put("receipt", new JSONObject().put("result", "success").put("error_code", 0).put("error_message", ""));
                if (name.equals("handshake")) {
                    Device known = devices.get(this.device.getSerialNumber().toString(16));
                    known.registrationState = "registered";
                    reply.put("handshake", new JSONObject().put("registration_state", known.registrationState)
                            .put("auth_waiting", false).put("config_hashes", new JSONObject()));
                } else if (code == PROVIDER_MESSAGE) {
                    reply.put("data", new JSONObject());
                } else {
                    return;
                }
                sendMessage(SERVER_MESSAGE, reply.toString());
            } catch (JSONException e) {
                log("not JSON: " + e.getMessage());
            }
        }

        void sendMessage(int code, String json) throws IOException {
            Vector<Object> message = new Vector<>();
            message.addElement(code);
            message.addElement(json);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            TypedDataOutputStream writer = new TypedDataOutputStream(bytes);
            writer.writeByte(0);
            writer.writeVector(message);
            writer.flush();
            sendSealed(219, bytes.toByteArray());
            log("-> " + code + " " + json);
        }

        private void sendSealed(int command, byte[] data) throws IOException {
            byte[] nonce = random(getCallToActionService.valueOf(PROTOCOL_VERSION) ? 12 : 16);
            byte[] sealed = seal(getSignupCode.ENCRYPT, nonce, data);
            synchronized (this.out) {
                this.out.writeByte(1);
                this.out.writeCount(command);
                this.out.writeCount(2);
                this.out.writeTypedBytes(nonce);
                this.out.writeTypedBytes(sealed);
                this.out.flush();
            }
        }

        private byte[] seal(getSignupCode mode, byte[] nonce, byte[] data) throws IOException {
            getAttestationService token = getSecureData.getAuthId(PROTOCOL_VERSION, mode, new log1p(this.key), nonce);
            return token.getAuthId(data, data.length);
        }

        /** ErrorCmd 209: level (0 is fatal for the device), code and message. */
        private void error(int level, int code, String message) throws IOException {
            synchronized (this.out) {
                this.out.writeByte(1);
                this.out.writeCount(209);
                this.out.writeCount(3);
                this.out.writeTypedByte(level);
                this.out.writeTypedShort(code);
                this.out.writeTypedString(message);
                this.out.flush();
            }
        }
    }

    /** The few DER encodings the server's certificates need. */
    static final class Der {
        static byte[] tlv(int tag, byte[]... parts) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            for (byte[] part : parts) {
                content.writeBytes(part);
            }
            int length = content.size();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(tag);
            if (length < 128) {
                out.write(length);
            } else {
                byte[] digits = BigInteger.valueOf(length).toByteArray();
                int skip = digits[0] == 0 ? 1 : 0;
                out.write(0x80 | (digits.length - skip));
                out.write(digits, skip, digits.length - skip);
            }
            out.writeBytes(content.toByteArray());
            return out.toByteArray();
        }

        static byte[] seq(byte[]... parts) {
            return tlv(0x30, parts);
        }

        static byte[] bool(boolean value) {
            return new byte[]{1, 1, (byte) (value ? 0xFF : 0)};
        }

        static byte[] oid(String dotted) {
            String[] arcs = dotted.split("\\.");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(Integer.parseInt(arcs[0]) * 40 + Integer.parseInt(arcs[1]));
            for (int i = 2; i < arcs.length; i++) {
                long arc = Long.parseLong(arcs[i]);
                int digits = 0;
                for (long rest = arc; rest > 0 || digits == 0; rest >>= 7) {
                    digits++;
                }
                for (int d = digits - 1; d >= 0; d--) {
                    out.write((int) ((arc >> (7 * d)) & 0x7F) | (d > 0 ? 0x80 : 0));
                }
            }
            return tlv(0x06, out.toByteArray());
        }

        static byte[] name(String commonName) {
            return seq(tlv(0x31, seq(oid("2.5.4.3"), tlv(0x13, commonName.getBytes(StandardCharsets.US_ASCII)))));
        }

        static byte[] time(Date date) {
            SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return tlv(0x17, format.format(date).getBytes(StandardCharsets.US_ASCII));
        }

        static byte[] extension(String oid, boolean critical, byte[] value) {
            return critical ? seq(oid(oid), bool(true), tlv(0x04, value)) : seq(oid(oid), tlv(0x04, value));
        }

        /** A version 3 certificate signed with SHA256withRSA by issuerKey. */
        static byte[] certificate(BigInteger serial, String issuer, String subject, PublicKey key, PrivateKey issuerKey,
                                  byte[] extension) throws Exception {
            byte[] algorithm = seq(oid("1.2.840.113549.1.1.11"), new byte[]{5, 0});
            long now = System.currentTimeMillis();
            byte[] tbs = seq(tlv(0xA0, tlv(0x02, new byte[]{2})), tlv(0x02, serial.toByteArray()), algorithm, name(issuer),
                    seq(time(new Date(now - 3600_000L)), time(new Date(now + 365L * 86400_000L))), name(subject),
                    key.getEncoded(), tlv(0xA3, seq(extension)));
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(issuerKey);
            signer.update(tbs);
            byte[] signature = signer.sign();
            byte[] bits = new byte[signature.length + 1];
            System.arraycopy(signature, 0, bits, 1, signature.length);
            return seq(tbs, algorithm, tlv(0x03, bits));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        AuthServer server = new AuthServer(port, host);
        server.start();
        if (args.length > 2) {
            Files.write(Paths.get(args[2]), server.caCert.getEncoded());
            log("CA certificate (DER) written to " + args[2]);
        }
        log("service esocket://" + host + ":" + server.port() + " (company certificate CN=" + host + ")");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("send ")) {
                log("sent to " + server.send(line.substring(5).trim()) + " device(s)");
            } else if (line.equals("devices")) {
                for (Map.Entry<String, Device> device : server.devices.entrySet()) {
                    log(device.getKey() + " " + device.getValue().certificate.getSubjectX500Principal().getName() + " " + device.getValue().registrationState);
                }
            } else if (line.equals("quit")) {
                break;
            } else if (!line.isEmpty()) {
                log("commands: send <json> | devices | quit");
            }
        }
        server.stop();
    }
}
