/*
 * Enrolls device key pairs with a server and fetches certificates for a request signed by a
 * caller-supplied Signature. authenticate and authenticateWith each generate a 2048-bit key pair
 * and build a signed request over the fixed subject, with signers derived from the chain. They
 * register the request in state.registry, frame it with a request code and send it through
 * transport with auth's challenge. They then install the returned package into state with the same
 * key pair. authenticateWith and fetchCertificates also sign their request body with the identity
 * state holds before the call, and fetchCertificates returns a parsed X.509 chain without
 * installing anything.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.Signature;
import java.security.SignatureException;

public final class CertificateEnrollment implements processOfflineAuth {

    /**
     * Fixed subject bytes passed unchanged to every DerSigner.sign call and to registry.register;
     * the array is static, so all instances share it.
     */
    private static byte[] subjectName = new byte[] {0x30, 0x0c, 0x31, 0x0a, 0x30, 0x08, 0x06, 0x03, 0x55, 0x04, 0x03, 0x0c, 0x01, 0x78};

    private final DeferrableAuth auth;
    private final CredentialStore state;
    private final getSafetyNetApiKey chain;
    private SecureDataFailed transport;


    public CertificateEnrollment(DeferrableAuth auth, CredentialStore state, getSafetyNetApiKey chain, SecureDataFailed transport) {
        this.auth = auth;
        this.state = state;
        this.chain = chain;
        this.transport = transport;
        // The chain must hold at least one certificate, and the first one must load as a
        // Certificate, or construction fails.
        final java.security.cert.X509Certificate bookmarkOwnerCert = (java.security.cert.X509Certificate) chain.valueOf().get(0);

        try {
            // Fails early if the first chain certificate cannot be loaded
            new Certificate(new ByteArrayInputStream(bookmarkOwnerCert.getEncoded()), null, true);
        } catch (Exception ex){
            ex.getMessage();
            throw new RuntimeException(ex);
        }
    }

    /**
     * Sends one code byte (-51), a two-byte big-endian length and the request, so a 300-byte
     * request becomes a 303-byte frame with length bytes 0x01 0x2C. Only response code -49 is
     * accepted, and the block after it is installed.
     */
    public final Certificate authenticate() throws Exception {
        final GeneratedKeyPair keyPair = KeyPairFactory.generate(2048);
        final BigInteger[] signers = getTextAlignment.valueOf(this.chain.valueOf());
        final byte[] csr = DerSigner.sign(CertificateEnrollment.subjectName, keyPair, signers);

        // authId is fetched once and then cached in state, so later enrollments register under the
        // same value.
        if (state.authId == null) {
            state.authId = state.getAuthId();
        }
        // Registration is done before anything is sent, so the key pair is already recorded if the
        // transport call or the response check throws.
        state.registry.register(state.authId, CertificateEnrollment.subjectName, csr, keyPair);

        ByteArrayOutputStream baos;
        DataOutputStream dos;

        baos = new ByteArrayOutputStream();
        dos = new DataOutputStream(baos);

        dos.writeByte((byte)-51);
        // writeShort keeps only the low 16 bits, so a request must stay under 65536 bytes for the
        // length to be exact.
        dos.writeShort((short)csr.length);
        dos.write(csr);
        dos.flush();
        dos.close();

        final byte[] recoverAuthenticationRequest = baos.toByteArray();

        final byte[] response = transport.getAuthId(auth.getChallenge(), recoverAuthenticationRequest);

        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(response));
        // readByte throws EOFException on an empty response before any code is checked.
        final byte returnCode = dis.readByte();

        if (returnCode != (byte)-49) {
            throw new IOException("Incorrect response code");
        }

        final byte[] certificatePackageData = ByteFields.readBlock(dis);
        // The package is installed against the key pair generated above, and getIdentity is called
        // only after this, so the caller receives what state holds after the install.
        state.install(certificatePackageData, keyPair);

        return state.getIdentity();
    }

    /**
     * The company's certificate renewal (eSocket command 227, its signature already verified):
     * the device enrols a fresh key pair, as in authenticate.
     */
    @Override
    public final void valueOf(final byte[] renewMessage, final byte[] signature) throws Exception {
        authenticate();
    }

    /**
     * Enrolls like authenticate but with code -50 and a body that also carries the two tokens. The
     * body is signed by the identity state returns before this enrollment, so state must already
     * be able to supply a signing identity.
     */
    public final Certificate authenticateWith(final byte[] usernameToken, final byte[] passwordToken) throws Exception {
        final GeneratedKeyPair keyPair = KeyPairFactory.generate(2048);
        final BigInteger[] signers = getTextAlignment.valueOf(this.chain.valueOf());
        final byte[] csr = DerSigner.sign(CertificateEnrollment.subjectName, keyPair, signers);

        if (state.authId == null) {
            state.authId = state.getAuthId();
        }
        state.registry.register(state.authId, CertificateEnrollment.subjectName, csr, keyPair);

        ByteArrayOutputStream baos;
        DataOutputStream dos;

        baos = new ByteArrayOutputStream();
        dos = new DataOutputStream(baos);

        dos.writeByte((byte)-50);

        byte[] request = buildRequest(usernameToken, passwordToken, csr);

        dos.writeShort((short)request.length);
        dos.write(request);

        // Signs exactly the body bytes from buildRequest, not the code byte or its length prefix;
        // the signature follows as a second length-prefixed block.
        final byte[] signature = state.getIdentity().sign(new Sha256Digest(), request);
        dos.writeShort((short)signature.length);
        dos.write(signature);
        dos.flush();
        dos.close();

        final byte[] recoverAuthenticationRequest = baos.toByteArray();
        final byte[] response = transport.getAuthId(auth.getChallenge(), recoverAuthenticationRequest);
        final DataInputStream dis = new DataInputStream(new ByteArrayInputStream(response));
        final byte returnCode = dis.readByte();

        if (returnCode != (byte)-49) {
            throw new IOException("Incorrect response code");
        }

        final byte[] encryptedPackage = ByteFields.readBlock(dis);
        state.install(encryptedPackage, keyPair);

        return state.getIdentity();
    }

    /**
     * Lays out three length-prefixed blocks and a trailing byte 1, so two 16-byte tokens and a
     * 300-byte request give 2+16+2+16+2+300+1 = 339 bytes.
     */
    private static byte[] buildRequest(final byte[] encryptedUsername, final byte[] encryptedPassword, final byte[] csr) throws IOException {
        ByteArrayOutputStream baos;
        DataOutputStream dos;

        baos = new ByteArrayOutputStream();
        dos = new DataOutputStream(baos);

        dos.writeShort((short)encryptedUsername.length);
        dos.write(encryptedUsername);

        dos.writeShort((short)encryptedPassword.length);
        dos.write(encryptedPassword);

        dos.writeShort((short)csr.length);
        dos.write(csr);

        dos.writeByte((byte)1);
        dos.flush();

        return baos.toByteArray();
    }

    /**
     * Nothing is generated, registered or installed here; the caller's Signature must already be
     * initialized for signing, since SignatureCallback only updates it and calls sign.
     */
    public final java.security.cert.Certificate[] fetchCertificates(final java.security.Signature signature, final byte[] csr) throws Exception {

        final BigInteger[] signers = getTextAlignment.valueOf(this.chain.valueOf());

        // Any SignatureException from the caller's Signature is held in the callback and rethrown
        // as getDeclaredField from its getAuthId.
        final byte[] keyUsage = DerSigner.sign(CertificateEnrollment.subjectName, csr, signers, new SignatureCallback(signature), null);

        ByteArrayOutputStream baos;
        DataOutputStream dos;

        baos = new ByteArrayOutputStream();
        dos = new DataOutputStream(baos);

        {
            // The inner body holds the identifier from state, the signed request and a trailing
            // byte 1, with the same 16-bit length limit as the other requests.
            final byte[] serviceId = state.getIdentifier();
            dos.writeShort((short)serviceId.length);
            dos.write(serviceId);

            dos.writeShort((short)keyUsage.length);
            dos.write(keyUsage);
            dos.writeByte((byte)1);

            dos.flush();
        }
        final byte[] p7Bytes = baos.toByteArray();

        // The outer frame is code -48, the length-prefixed body and the identity's signature over
        // the body alone.
        baos = new ByteArrayOutputStream();
        dos = new DataOutputStream(baos);

        dos.writeByte((byte)-48);
        dos.writeShort((short)p7Bytes.length);
        dos.write(p7Bytes);

        final byte[] p7Signature = state.getIdentity().sign(new Sha256Digest(), p7Bytes);

        dos.writeShort((short)p7Signature.length);
        dos.write(p7Signature);
        dos.flush();

        final byte[] recoverCertificatesRequest = baos.toByteArray();

        final byte[] response = transport.getAuthId(auth.getChallenge(), recoverCertificatesRequest);
        final DataInputStream dis = new DataInputStream(new ByteArrayInputStream(response));
        final byte returnCode = dis.readByte();

        // Only code -47 counts as success here; any other code is reported in the exception
        // message as a signed byte value.
        if (returnCode == (byte)-47) {
            final byte[] p7 = ByteFields.readBlock(dis);
            final java.util.Collection<? extends java.security.cert.Certificate> coll = java.security.cert.CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(p7));
            final java.util.List<java.security.cert.Certificate> certs = new java.util.ArrayList<java.security.cert.Certificate>(coll);

            final java.security.cert.CertificateFactory certFactory = java.security.cert.CertificateFactory.getInstance("X.509");
            final java.security.cert.CertPath certPath = certFactory.generateCertPath(certs);

            // The path and the configured chain go to getTextAlignment.getAuthId; the certificates
            // are returned only if this call and the next two return without throwing.
            getTextAlignment.getAuthId(certPath, this.chain.valueOf());
            // The first certificate in parse order is the one whose encoded public key is passed
            // with csr to getTextAlignment.values and that is then checked alone.
            getTextAlignment.values(csr, certs.get(0).getPublicKey().getEncoded());

            getTextAlignment.getAuthId(certs.get(0));

            return certs.toArray(new java.security.cert.Certificate[certs.size()]);
        } else {
            throw new IOException("Invalid certificate response: " + returnCode);
        }
    }

    /**
     * Feeds data into a Signature. The first SignatureException is kept, later updates are
     * skipped, and getAuthId() rethrows the kept error as getDeclaredField.
     */
    static final class SignatureCallback implements SignatureEngine {

        private final Signature signature;

        private Exception error;

        private SignatureCallback(final Signature signature) {
            this.signature = signature;
        }

        /**
         * Feeds the first length bytes of data, starting at offset 0.
         */
        @Override public final void getAuthId(final byte[] data, final int length) {
            if (error == null) {
                try {
                    signature.update(data, 0, length);
                } catch (final SignatureException ex) {
                    error = ex;
                }
            }
        }

        @Override public final boolean AppMultifactor(final byte[] data) {
            return false;
        }

        @Override public final void valueOf(final boolean trusted, final CipherParameters context) {
        }

        @Override public final byte[] getAuthId() throws getDeclaredField, ordinal {
                                                                                                final byte[] r;
            if (error != null) {
                throw new getDeclaredField(error.getMessage(), error);
            }
            try {
                // Signature.sign also resets the Signature to its state after initSign, so the
                // caller can reuse it for another signature.
                r = signature.sign();
            } catch (final SignatureException ex) {
                throw new getDeclaredField(ex.getMessage(), ex);
            }

            return r;
        }
    }
}
