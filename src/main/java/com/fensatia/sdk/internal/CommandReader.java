/*
 * Reads framed commands from one input stream and applies each to the session state held in
 * eSocket. run calls readCommand in a loop until an IOException ends it, then closes the reader.
 * Each frame is a flag byte whose low bit must be set, a command code, a field count that must
 * match the command exactly, then the fields. Command 206 checks the challenge answer, decrypts
 * with the certificate from certificateProvider and sets the issuer key that commands 218 to 225
 * need for decryption. Command 218 sets eSocket.ready, and the data, close and control commands
 * refuse to run until it is set.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Runs as its own loop through run, and close also closes the stream it extends, so one instance
 * serves one stream.
 */
public final class CommandReader extends PipeInputStream implements Runnable {

    /**
     * Shared session state: readCommand reads and writes its trustedCertificates, clientChallenge,
     * userChallenge, peer, companyCertificate and ready fields, and hands connection traffic to
     * its dispatch methods.
     */
    protected SecurityConfig eSocket;
    /**
     * Every outer field is read through this wrapper. Payloads that are nested or decrypted get
     * their own FieldInputStream over a byte array.
     */
    protected FieldInputStream reader;

    /**
     * Supplies this side's own certificate in command 206. Its serial number is checked and it
     * decrypts the payload.
     */
    private final setSafetyNetApiKey certificateProvider;
    /**
     * Receives the renew message and its signature after a renew command is verified.
     */
    private final processOfflineAuth offlineAuth;

    public CommandReader(SecurityConfig eSocket, InputStream stream, setSafetyNetApiKey certificateProvider, processOfflineAuth offlineAuth) {
        this.eSocket = eSocket;
        this.reader = new FieldInputStream(stream);
        this.certificateProvider = certificateProvider;
        this.offlineAuth = offlineAuth;
    }

    /**
     * eSocket.getId() runs first, and the finally block still closes the reader and this stream if
     * that call throws.
     */
    public final void close() throws IOException {
        try {
            eSocket.getId();
        } finally {
            reader.close();
            super.close();
        }
    }

    /**
     * Only IOException ends the loop. Any other exception leaves run without calling close.
     * Exceptions thrown by close itself are ignored so that the loop still breaks.
     */
    public final void run() {
        //Main command process loop.
        while (true) {
            try {
                readCommand();
            } catch (IOException e) {
                // The end of the stream and any other read failure both close the stream.
                try {
                    close();
                } catch (Exception e2) {
                }
                break;
            }
        }
    }

    /**
     * The read method is the heart of the client/server communication.
     */
    public final int readCommand() throws IOException {
        // The first byte of every frame. Only its lowest bit is checked.
        byte flags;

        // EOFException is rethrown unchanged so the end of the stream keeps its type. Any other
        // read failure is rewrapped with a message.
        try {
            flags = reader.readByte();
        } catch (EOFException eof) {
            throw eof;
        } catch (IOException io) {
            throw new IOException("Failed to read flag byte. " + io.getMessage());
        }

        // Masking keeps bit 0 only. For example, 0x03 or 0x01 passes, while 0x02 or 0x00 gives 0
        // and throws. Since the byte is sign-extended before masking, a negative byte still passes
        // if its low bit is set.
        if ((flags & 1) <= 0) {
            throw new IOException("Unsupported flags; expected 1 instead of " + flags + ".");
        }

        // The command code selects the branch below. Codes with no branch fall to the default and
        // return 0.
        int cmd = reader.copyCountWithContext("Failed to read command.");

        //ChalReqCmd
        if (cmd == 205) {
            throw new IOException("Received unexpected ChalReqCmd from company.");
        }

        //Find Command and process.
        switch (cmd) {
            //ChalRespCmd
            case 206:
            {
                // Each branch checks the declared field count before reading fields. A count that
                // differs throws getCertificateChain before anything else is read.
                if (reader.readCountWithContext("ChalRespCmd, failed to read field count.") != 2) {
                    throw new getCertificateChain();
                }

                if (this.eSocket == null) {
                    throw new IOException("ChalRespCmd, internal instance varaible eSocket is null.");
                }

                // The same certificate both provides the serial number to compare and decrypts the
                // asymmetric payload.
                Certificate myCert = certificateProvider.AppMultifactor();

                byte[] clientUserCertSerialNumber = reader.readByteArrayField("ChalRespCmd, failed to read user cerificate serial number.");
                // The server sends back the serial number of our certificate. If
                // PinConstraints.values rejects it against our own serial bytes, the command stops
                // before any decryption.
                if (!PinConstraints.values(clientUserCertSerialNumber, myCert.serialNumberBytes())) {
                    throw new IOException("ChalRespCmd, user certificate serial number mismatch.");
                }

                //Try to do the asymmetric decryption.
                byte[] asymEncrypted = reader.readByteArrayField("ChalRespCmd, failed to read asymmetricly encrypted data.");
                FieldInputStream asymDecrypted = null;
                try {
                    // Any exception from decryption or from wrapping the result becomes an
                    // IOException, so asymDecrypted is non-null after this block.
                    asymDecrypted = new FieldInputStream(new ByteArrayInputStream(myCert.decrypt(asymEncrypted)));
                } catch (Exception e) {
                    throw new IOException("ChalRespCmd, asymmetric decryption failed. " + e.getMessage());
                }

                // The decrypted payload has four fields in this order: time stamp, challenge
                // answer, user challenge and initial symmetric packet.
                if (asymDecrypted.readCountWithContext("ChalRespCmd, failed to read payload's field count.") != 4) {
                    throw new getCertificateChain();
                }

                long timeStamp = asymDecrypted.readInt("ChalRespCmd, failed to read time stamp.");
                // The stamp is multiplied by 1000, so it is treated as seconds and the offset is
                // in milliseconds. For example, a stamp of 100 with a local clock reading 95000
                // gives an offset of 100000 - 95000 = 5000.
                this.eSocket.trustedCertificates.timeOffset = 1000L * timeStamp - java.lang.System.currentTimeMillis();

                byte[] serverChallengeResponse = asymDecrypted.readByteArrayField("ChalRespCmd, failed to read company challenge response.");
                // The server must return the challenge this side sent earlier in clientChallenge.
                // A mismatch aborts before any key is derived.
                if (!PinConstraints.values(this.eSocket.clientChallenge, serverChallengeResponse)) {
                    throw new IOException("ChalRespCmd, server failed to answer challenge correctly.");
                }

                this.eSocket.userChallenge = asymDecrypted.readByteArrayField("ChalRespCmd, failed to read user's challenge.");

                // Both challenges go into one composite. From the same bytes, issuer and subject
                // each get their own log1p. Issuer is the key that commands 218 to 225 later
                // decrypt with.
                byte[] composite = expiresInMillis.getChallenge(this.eSocket.userChallenge, this.eSocket.clientChallenge);
                this.eSocket.trustedCertificates.issuer = new log1p(composite);
                this.eSocket.trustedCertificates.subject = new log1p(composite);
                // The client challenge has done its job once the answer is checked and the keys
                // are derived, so it is dropped here.
                this.eSocket.clientChallenge = null;

                // The fourth payload field is kept in trustedCertificates.signature.
                this.eSocket.trustedCertificates.signature = asymDecrypted.readByteArrayField("ChalRespCmd, failed to read initial client symmetric packet.");

                return cmd;
            }
            //ErrorCmd
            case 209:
            {
                // An error frame has three fields: level, code and message.
                if (reader.readCountWithContext("ErrorCmd, failed to read field count.") != 3) {
                    throw new getCertificateChain();
                }

                int errorLevel = reader.readTypedUnsignedByte("ErrorCmd, failed to read error level.");
                int errorCode = reader.readTypedUnsignedShort("ErrorCmd, failed to read error code.");
                java.lang.String errorMessage = reader.readTypedUTF("ErrorCmd, failed to read error message.");

                //Level 0 is fatal.
                if (errorLevel == 0) {
                    // Only level 0 throws. For any other level the code and message are read and
                    // then ignored, and the command returns normally.
                    throw new setLegacyRootCheckingEnabled(errorCode, errorMessage);
                }

                return cmd;
            }
            //ResumeHelloCertCmd
            case 217:
            {
                if (reader.readCountWithContext("ResumeHelloCertCmd, failed to read field count.") != 3) {
                    throw new getCertificateChain();
                }

                // The protocol version must equal eSocket.mode. Command 227 checks the same value,
                // and it also selects the cipher for the symmetric commands.
                int version = reader.readTypedUnsignedShort("ResumeHelloCertCmd, failed to read protocol version.");
                if (version != eSocket.mode) {
                    throw new IOException("Unsupported version.");
                }

                // The session id is stored before the certificate is parsed or checked, so it
                // stays set even if the checks below throw.
                this.eSocket.trustedCertificates.encoded = reader.readByteArrayField("ResumeHelloCertCmd, failed to read sessionId.");

                if (eSocket == null) {
                    throw new IOException("ResumeHelloCertCmd, internal instance varaible eSocket is null.");
                }
                try {
                    byte[] serverCertBytes = reader.readByteArrayField("ResumeHelloCertCmd, failed to read company's certificate.");
                    // An empty certificate array is treated as a parse failure and is reported by
                    // the same IOException as a bad certificate.
                    if (serverCertBytes.length == 0) {
                        throw new Exception("Company cert has null length.");
                    }
                    this.eSocket.companyCertificate = serverCertBytes;
                    // peer is assigned before the validity and type checks, so a rejected
                    // certificate still remains in eSocket.peer.
                    this.eSocket.peer = new Certificate(new ByteArrayInputStream(serverCertBytes), null);
                } catch (Exception e) {
                    throw new IOException("ResumeHelloCertCmd, failed to parse company's X.509 certificate. " + e.getMessage());
                }

                // Both checks must pass: the parsed certificate has to be valid and of type 2.
                if (!eSocket.peer.valid) {
                    throw new IOException("ResumeHelloCertCmd, untrusted company certificate.");
                }

                if (eSocket.peer.certType != 2) {
                    throw new IOException("ResumeHelloCertCmd, company certificate not marked as company certificate.");
                }
                // eSocket.valueOf() runs only after both certificate checks pass.
                eSocket.valueOf();

                return cmd;
            }
            //Symmetrically encrypted commands.
            case 218:
            case 219:
            case 220:
            case 221:
            case 222:
            case 223:
            case 225: {
                // This inner switch only checks the field count. Command 223 has three fields
                // because its data buffer travels outside the encryption. The others have two: an
                // IV and the encrypted data.
                switch (cmd) {
                    case 218:
                    case 219:
                    case 220:
                    case 221:
                    case 222:
                    case 225: {
                        int fieldCount = reader.readCountWithContext("Failed to read field count for command: " + cmd);
                        if (fieldCount != 2) {
                            throw new getCertificateChain();
                        }
                        break;
                    }
                    case 223: {
                        int fieldCount = reader.readCountWithContext("Failed to read field count. for command: " + cmd);
                        if (fieldCount != 3) {
                            throw new getCertificateChain();
                        }
                        break;
                    }
                    default:
                        throw new IOException("Failed to read field count. Unhandled command.");
                }

                // Every encrypted frame carries its own IV, which is used only for that frame.
                byte[] clientIv = reader.readByteArrayField("Failed to read explicit iv");

                if (clientIv == null) {
                    throw new IOException("Symmetric initialization vector is null.");
                }

                byte[] encryptedData = reader.readByteArrayField("Failed to read symmetrically encrypted data, command: " + cmd);

                // issuer is set only by command 206, so an encrypted command that arrives before
                // the handshake fails here.
                if (this.eSocket.trustedCertificates.issuer == null) {
                    throw new IOException("Symmetric key is null.");
                }

                // A cipher is built from the session mode, the DECRYPT direction, the issuer key
                // and this frame's IV, then run over the whole encrypted array.
                byte[] decrypted = getSecureData.getAuthId(this.eSocket.mode, getSignupCode.DECRYPT, this.eSocket.trustedCertificates.issuer, clientIv)
                        .getAuthId(encryptedData, encryptedData.length);
                int decryptedLen = decrypted.length;

                if (this.eSocket == null) {
                    throw new IOException("Command " + cmd + ", internal instance varaible eSocket is null.");
                }

                switch (cmd) {
                    case 218: {
                        // 218 is the server's Finished message. The decrypted bytes are checked by
                        // PinConstraints.values against getPublicKey() over that value's length,
                        // and ready is set only if the check passes. Within this class, this is
                        // the only place ready becomes true.
                        if (!PinConstraints.values(this.eSocket.trustedCertificates.getPublicKey(), decrypted, this.eSocket.trustedCertificates.getPublicKey().length)) {
                            throw new IOException("Finished from server failed.");
                        }
                        //mark the connection as secure
                        this.eSocket.ready = true;
                        break;
                    }
                    case 219: {
                        //Secure channel?
                        if (!eSocket.ready) {
                            throw new IOException("Channel not secure");
                        }

                        // The whole decrypted buffer and its length go to AppMultifactor.
                        AppMultifactor(decrypted, decryptedLen);
                        break;
                    }
                    case 220:
                        throw new IOException("ExpIvConnReqCmd not implemented.");
                    case 221: {//connection data
                        //Secure channel?
                        if (!eSocket.ready) {
                            throw new IOException("Channel not secure");
                        }

                        // The connection data payload has two fields: a connection id as an
                        // unsigned short and the buffer forwarded to that connection.
                        FieldInputStream connInput = new FieldInputStream(new ByteArrayInputStream(decrypted, 0, decryptedLen));

                        if (connInput.readCountWithContext("ConnDataCmd, failed to read payload's field count.") != 2) {
                            throw new getCertificateChain();
                        }

                        int conn = connInput.readTypedUnsignedShort("ConnDataCmd, failed to read connection identifier.");

                        byte[] connBuf = connInput.readByteArrayField("ConnDataCmd, failed to read forwarded buffer.");

                        this.eSocket.dispatchData(conn, connBuf);
                        break;
                    }
                    case 222: {//connection close
                        //Secure channel?
                        if (!eSocket.ready) {
                            throw new IOException("Channel not secure");
                        }

                        // The close payload has three fields. The result and message are read only
                        // to check their format, and just the connection id reaches
                        // eSocket.values.
                        FieldInputStream connInput = new FieldInputStream(new ByteArrayInputStream(decrypted, 0, decryptedLen));

                        if (connInput.readCountWithContext("ExpIvConnCloseCmd, failed to read payload's field count.") != 3) {
                            throw new getCertificateChain();
                        }

                        int conn = connInput.readTypedUnsignedShort("ExpIvConnCloseCmd, failed to read connection identifier.");
                        connInput.readTypedUnsignedByte("ExpIvConnCloseCmd, failed to connection close result.");
                        connInput.readTypedUTF("ExpIvConnCloseCmd, failed to connection close message.");

                        this.eSocket.values(conn);
                        break;
                    }
                    case 223: {//connection data
                        //Secure channel?
                        if (!eSocket.ready) {
                            throw new IOException("Channel not secure");
                        }

                        // Only the connection id is inside the decrypted payload. It is read raw,
                        // with no field type prefix.
                        DataInputStream dataInput = new FieldInputStream(new ByteArrayInputStream(decrypted, 0, decryptedLen));

                        int conn;
                        try {
                            conn = dataInput.readUnsignedShort();
                        } catch (IOException io) {
                            throw new IOException("ConnData2Cmd, failed to read connection identifier. " + io.getMessage());
                        }

                        // The buffer is the third outer field, read from the main stream after the
                        // encrypted one.
                        byte[] connBuf = reader.readByteArrayField("ExpIvConnUnEncDataCmd, failed to read forwarded buffer.");

                        this.eSocket.dispatchData(conn, connBuf);
                        break;
                    }
                    case 225: {//connection response
                        if (!eSocket.ready) {
                            throw new IOException("Channel not secure");
                        }

                        // The HTTP response payload has five fields: connection id, status code,
                        // reason, the header array and the body.
                        FieldInputStream connInput = new FieldInputStream(new ByteArrayInputStream(decrypted, 0, decryptedLen));

                        if (connInput.readCountWithContext("ExpIvConnHttpRespCmd, failed to read payload's field count.") != 5) {
                            throw new getCertificateChain();
                        }

                        int conn = connInput.readTypedUnsignedShort("ConnDataCmd, failed to read connection identifier.");
                        int statusCode = connInput.readTypedUnsignedShort("ExpIvConnHttpRespCmd, failed to read response code.");
                        java.lang.String reason = connInput.readTypedUTF("ExpIvConnHttpRespCmd, failed to read response message.");

                        //Parse couples of headers.
                        if (connInput.readByte() != 13) {
                            throw new IOException("ExpIvConnHttpRespCmd, expected array.");
                        }

                        if (connInput.readByte() != 11) {
                            throw new IOException("ExpIvConnHttpRespCmd, expected array of string.");
                        }

                        // The two marker bytes checked above, 13 and then 11, come before this
                        // count. It counts strings, not header pairs.
                        int numberOfHeaders = 0;
                        try {
                            numberOfHeaders = connInput.readUnsignedShort();
                        } catch (IOException ieo) {
                            throw new IOException("ExpIvConnHttpRespCmd, expected array size.");
                        }

                        // Names and values alternate, so the count must be even. For example, 6
                        // strings give 3 pairs, read as name, value, name, value and so on.
                        if (numberOfHeaders % 2 != 0) {
                            throw new IOException("ExpIvConnHttpRespCmd, expected even number of strings.");
                        }

                        java.lang.String[] header = new java.lang.String[numberOfHeaders / 2];

                        java.lang.String[] value = new java.lang.String[numberOfHeaders / 2];

                        for (int i = 0; i < header.length; ++i) {
                            header[i] = connInput.readUTF();
                            value[i] = connInput.readUTF();
                        }

                        byte[] connBuf = connInput.readByteArrayField("ExpIvConnHttpRespCmd, failed to read forwarded buffer.");

                        // All parts of the response go to eSocket together: status, reason,
                        // parallel header and value arrays, and body.
                        this.eSocket.dispatchRequest(conn, statusCode, reason, header, value, connBuf);
                        break;
                    }
                    default:
                        throw new IOException("Unhandled command, cmd = " + cmd);
                }

                return cmd;
            }
            //Control message to handle meta-command.
            case 210:
            {
                // The ready check comes before the field count, so a control frame on a channel
                // that is not ready throws without consuming its fields.
                if (!eSocket.ready) {
                    throw new IOException("Channel not secure");
                }
                if (reader.readCountWithContext("ControlCmd, failed to read field count.") != 2) {
                    throw new getCertificateChain();
                }

                // These raw bytes are both parsed for their fields and, if the algorithm calls for
                // it, hashed to produce the value the signature is checked against.
                byte[] controlMsg = reader.readByteArrayField("ControlCmd, failed to read forwarded control message.");

                FieldInputStream ctrlInput = new FieldInputStream(new ByteArrayInputStream(controlMsg));

                // The control payload has seven fields. The first six are read only to check their
                // format. The seventh selects the hash.
                int ctrlFieldCount = ctrlInput.readCountWithContext("ControlCmd, failed to read payload's field count.");
                if (ctrlFieldCount != 7) {
                    throw new IOException("Illegal number of fields exception: " + ctrlFieldCount);
                }
                //Only check and ignore meta-data.
                ctrlInput.readTypedUnsignedByte("ControlCmd, failed to read payload's error level.");
                ctrlInput.readTypedUnsignedByte("ControlCmd, failed to read payload's error type.");
                ctrlInput.readTypedUTF("ControlCmd, failed to read payload's error message.");
                ctrlInput.readByteArrayField("ControlCmd, failed to read payload's company serial number.");
                ctrlInput.readByteArrayField("ControlCmd, failed to read payload's user serial number.");
                ctrlInput.readByteArrayField("ControlCmd, failed to read payload's user subject field.");
                //Hashing.
                int algorithm = ctrlInput.readTypedUnsignedByte("ControlCmd, failed to read payload's algorithm identifier.");

                Digest digest = null;

                // Algorithm 0 means no hash, so the raw message itself is compared with the
                // signature. Codes 1 to 3 pick SHA-256, SHA-384 or SHA-512, and any other code
                // throws.
                switch (algorithm) {
                    case 0:
                        break;
                    case 1:
                        digest = new Sha256Digest();
                        break;
                    case 2:
                        digest = new MessageDigestAdapter("SHA-384");
                        break;
                    case 3:
                        digest = new MessageDigestAdapter("SHA-512");
                        break;
                    default:
                        throw new IOException("Unsupported hashing algorithm.");
                }

                // After this block controlMsg holds the digest, sized by getDigestSize, in place
                // of the message.
                if (digest != null) {
                    byte[] digestBytes = new byte[digest.getDigestSize()];
                    digest.update(controlMsg, 0, controlMsg.length);
                    digest.doFinal(digestBytes);
                    controlMsg = digestBytes;
                }

                // The encrypted signature is the second outer field, read after the inner message.
                byte[] controlEncrypted = reader.readByteArrayField();

                if (this.eSocket == null) {
                    throw new IOException("ControlCmd, internal instance varaible eSocket is null.");
                }

                if (this.eSocket.peer == null) {
                    throw new IOException("ControlCmd, company's user certificate is null.");
                }

                byte[] decryptedControl = null;
                try {
                    // Decryption uses the peer certificate, so eSocket.peer has to be set
                    // beforehand by command 217 or 227.
                    decryptedControl = this.eSocket.peer.process(false, controlEncrypted);
                } catch (Exception e) {
                    throw new IOException("ControlCmd, asymmetric decryption failed.");
                }

                // The decrypted bytes are decoded as a structure, and element 1 is taken as the
                // signature. A cast error, a missing element or a decode failure all become one
                // IOException. The command returns 210 only if the signature then matches
                // controlMsg.
                byte[] signature = null;
                try {
                    getChallenge decSig = new getChallenge(new ByteArrayInputStream(decryptedControl));
                    Vector data = (Vector) decSig.getAuthId(true);
                    signature = (byte[]) data.elementAt(1);
                } catch (Exception e) {
                    throw new IOException("ControlCmd, failed to parse decrypted signature. " + e.getMessage());
                }

                //Verify signature.
                if (!PinConstraints.values(controlMsg, signature)) {
                    throw new IOException("Control message signature fail.");
                }

                return 210;
            }
            case 226:
            {
                // Nothing after the command code is read, so the next byte in the stream is taken
                // as the next frame's flag byte.
                return cmd;
            }
            //RenewCertCmd
            case 227:
            {
                // The renew frame has two outer fields: the renew message and, after it, its
                // signature.
                if (reader.readCountWithContext("RenewCertCmd, failed to read field count.") != 2) {
                    throw new getCertificateChain();
                }

                byte[] renewMsg = reader.readByteArrayField("RenewCertCmd, failed to read forwarded cert renew  message.");

                FieldInputStream renewInput = new FieldInputStream(new ByteArrayInputStream(renewMsg));

                // The inner message has seven fields: version, timestamp, company certificate,
                // user certificate, key size, validity and hash algorithm.
                int renewFieldCount = renewInput.readCountWithContext("RenewCertCmd, failed to read payload's field count.");
                if (renewFieldCount != 7) {
                    throw new IOException("Illegal number of fields exception: " + renewFieldCount);
                }

                if (renewInput.readTypedUnsignedShort("RenewCertCmd, failed to read protocol version.") != eSocket.mode) {
                    // A version mismatch throws Config here, whereas command 217 throws an
                    // IOException.
                    throw new Config("Unsupported version.");
                }

                // The timestamp is read only to advance to the certificate.
                renewInput.readInt("RenewCertCmd, failed to read company timestamp.");

                try {
                    // peer is replaced before it is checked, as in 217, so a rejected renew
                    // certificate remains in eSocket.peer.
                    this.eSocket.peer = new Certificate(new ByteArrayInputStream(renewInput.readByteArrayField("RenewCertCmd, failed to read company's certificate.")), null);
                } catch (Exception e) {
                    throw new IOException("RenewCertCmd, failed to parse company's X.509 certificate. " + e.getMessage());
                }

                if (!eSocket.peer.valid) {
                    throw new IOException("RenewCertCmd, untrusted company certificate.");
                }

                if (eSocket.peer.certType != 2) {
                    throw new IOException("RenewCertCmd, company certificate not marked as company certificate.");
                }
                eSocket.valueOf();

                // User certificate, key size and validity are read only to advance to the
                // algorithm byte.
                renewInput.readByteArrayField("RenewCertCmd, failed to user certificate.");
                renewInput.readTypedUnsignedShort("RenewCertCmd, failed to new private key size.");
                renewInput.readTypedUnsignedShort("RenewCertCmd, failed to new validity.");

                int algorithm = renewInput.readTypedUnsignedByte("RenewCertCmd, failed to read payload's algorithm identifier.");

                Digest digest = null;

                // Same table as the control command. Here, though, the digest is passed to verify
                // rather than applied to the message, and for code 0 it stays null.
                switch (algorithm) {
                    case 0:
                        break;
                    case 1:
                        digest = new Sha256Digest();
                        break;
                    case 2:
                        digest = new MessageDigestAdapter("SHA-384");
                        break;
                    case 3:
                        digest = new MessageDigestAdapter("SHA-512");
                        break;
                    default:
                        throw new IOException("Unsupported hashing algorithm.");
                }

                // The signature is read from the outer stream after the inner message has been
                // parsed.
                byte[] renewSignature = reader.readByteArrayField();

                if (this.eSocket == null) {
                    throw new IOException("RenewCertCmd, internal instance varaible eSocket is null.");
                }

                if (this.eSocket.peer == null) {
                    throw new IOException("RenewCertCmd, company's user certificate is null.");
                }

                //Verify signature.
                try {
                    // The IOException thrown on a false result is caught by the catch below and
                    // wrapped again, so both a mismatch and a verify exception surface as
                    // "signature failed: ...".
                    if (!this.eSocket.peer.verify(digest, renewMsg, renewSignature)) {
                        throw new IOException("RenewCertCmd, signature failed.");
                    }
                } catch (Exception e) {
                    throw new IOException("RenewCertCmd, signature failed: " + e.getMessage());
                }

                try {
                    // Failures in offlineAuth are swallowed, so a verified renew command always
                    // returns its code.
                    offlineAuth.valueOf(renewMsg, renewSignature);
                } catch (Exception e) {
                }

                return cmd;
            }
            default:
            {
                // Unknown codes consume nothing past the code and return 0. The run loop then
                // keeps reading.
                return 0;
            }
        }
    }


}
