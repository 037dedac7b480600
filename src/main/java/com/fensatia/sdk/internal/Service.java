/*
 * Frames commands onto the wrapped output stream and uses its own inherited buffer as the payload
 * for one command. Each public sender builds a typed packet in a local buffer and hands it to
 * getChallenge. getChallenge writes marker byte 1, the command number and a body, then flushes.
 * Commands 218 to 224 encrypt the payload under the session key with a fresh nonce, 217 sends
 * fields in clear, and 205 sends new session material encrypted for the peer certificate. The
 * sending methods are synchronized on this object, so frames from different threads cannot
 * interleave on the shared writer.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

public final class Service extends ByteArrayOutputStream {
	/**
	 * Shared session record: it supplies sequence numbers, the mode, certificates and keys, and
	 * the 218 and 205 paths change its challenge and key fields.
	 */
	protected final SecurityConfig securityConfig;
	/**
	 * Every frame goes through this writer, which wraps the stream given to the constructor.
	 */
	protected final TypedDataOutputStream packetWriter;
	private final setSafetyNetApiKey apiKey;

	public Service(SecurityConfig securityConfig, OutputStream outputStream, setSafetyNetApiKey apiKey) {
		this.securityConfig = securityConfig;
		this.packetWriter = new TypedDataOutputStream(outputStream);
		this.apiKey = apiKey;
	}

	@Override
    public final void close() throws IOException {
        try {
            this.securityConfig.getId();
        } finally {
            this.packetWriter.close();
            super.close();
        }
    }

    @Override
    public final synchronized void flush() throws IOException {
        // Command 219 reads this object's own buf and count, so everything written since the last
        // flush goes out as one encrypted frame. count is reset only after the send returns, so a
        // failed send leaves the bytes buffered.
        getChallenge(219, null, null);
        count = 0;
    }

    /**
     * Sends sequence, app id, name, type and password as a five-field packet under command 220,
     * and returns the sequence number taken from the config.
     */
    public final synchronized int valueOf(signup signup, int secAppId, java.lang.String name, int type, byte[] password) throws IOException {
        int sequence = this.securityConfig.getAuthId(signup);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        TypedDataOutputStream packet = new TypedDataOutputStream(baos);
        packet.writeCount(5);
        packet.writeTypedShort(sequence);
        packet.writeTypedByte(secAppId);
        packet.writeTypedString(name);
        packet.writeTypedShort(type);
        packet.writeTypedBytes(password);
        packet.flush();
        getChallenge(220, baos.toByteArray(), null);
        return sequence;
    }

    /**
     * With removePassword true, the packet holds a count and two typed fields and goes out as 221.
     * Otherwise it holds only a raw short and goes out as 223, with dataValue attached as an extra
     * field outside the encrypted part.
     */
    public final synchronized void getAuthId(boolean removePassword, int storageFlags, byte[] dataValue) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        TypedDataOutputStream packet = new TypedDataOutputStream(baos);
        if (removePassword) {
            packet.writeCount(2);
        }
        if (removePassword) {
            packet.writeTypedShort(storageFlags);
            packet.writeTypedBytes(dataValue);
        } else {
            packet.writeShort(storageFlags);
        }
        packet.flush();
        if (removePassword) {
            getChallenge(221, baos.toByteArray(), null);
        } else {
            getChallenge(223, baos.toByteArray(), dataValue);
        }
    }

    /**
     * Sends type, a zero byte and the message as command 222.
     */
    public final synchronized void getAuthId(int type, java.lang.String message) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        TypedDataOutputStream packet = new TypedDataOutputStream(baos);
        packet.writeCount(3);
        packet.writeTypedShort(type);
        packet.writeTypedByte(0);
        packet.writeTypedString(message);
        packet.flush();
        getChallenge(222, baos.toByteArray(), null);
    }

    public final synchronized int getAuthId(isRegistered registered, java.lang.String name, int type, Hashtable keyValues, byte[] PIN) throws IOException {
        int sequence = this.securityConfig.getAuthId(registered);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        TypedDataOutputStream packet = new TypedDataOutputStream(baos);
        packet.writeCount(5);
        packet.writeTypedShort(sequence);
        packet.writeTypedString(name);
        packet.writeTypedByte(type);
        // Bytes 13 and 11 and a short of twice the table size come before the entries. Each entry
        // adds two UTF strings, key then value, which is why the size is doubled: 3 entries give
        // 6.
        packet.writeByte(13);
        packet.writeByte(11);
        packet.writeShort(keyValues.size() * 2);
        // Entries follow the Hashtable's enumeration order, which is not sorted or stable across
        // tables.
        Enumeration keys = keyValues.keys();
        while (keys.hasMoreElements()) {
            java.lang.String key = (java.lang.String) keys.nextElement();
            packet.writeUTF(key);
            java.lang.String aValue = (java.lang.String) keyValues.get(key);
            // Null or empty values are sent as an empty UTF string, so every key still has a
            // paired value.
            if (aValue == null || !(aValue instanceof java.lang.String) || aValue.length() == 0) {
                packet.writeUTF("");
            } else {
                packet.writeUTF(aValue);
            }
        }
        packet.writeTypedBytes(PIN);
        packet.flush();
        getChallenge(224, baos.toByteArray(), null);
        return sequence;
    }

	/**
	 * Commands other than 205 and 217 to 224 fall to the default branch, so their frame holds only
	 * the marker and the command.
	 */
	public final synchronized void getChallenge(int command, byte[] buffer, byte[] encSignup) throws IOException {
		this.packetWriter.writeByte(1);
		this.packetWriter.writeCount(command);
		// Command 205 sends freshly generated session keys encrypted with the company certificate;
		// 218 to 224 send their payload encrypted with the symmetric session key.
		if (command != 205) {
			switch (command) {
			case 217: {
				// Sends the mode, the user certificate and the API key bytes in clear. A null or
				// empty key throws a RuntimeException after the first two fields are already
				// written.
				this.packetWriter.writeCount(3);
				this.packetWriter.writeTypedShort(this.securityConfig.mode);
				this.packetWriter.writeTypedBytes(this.securityConfig.userCertificate);
				byte[] keyData = this.apiKey.values();
				if ((keyData == null) || (keyData.length == 0)) {
					throw new RuntimeException();
				}
				this.packetWriter.writeTypedBytes(keyData);
				break;
			}
			case 218:
			case 219:
			case 220:
			case 221:
			case 222:
			case 223:
			case 224: {
				int length;
				switch (command) {
				case 218:
					if (this.securityConfig == null) {
						throw new IOException("Internal instance varaible eSocket is null.");
					}
					if (this.securityConfig.trustedCertificates.getSignature() == null) {
						throw new IOException("Initial client symmetric packet is null.");
					}
					// 218 encrypts the signature stored on trustedCertificates and clears
					// userChallenge.
					buffer = this.securityConfig.trustedCertificates.getSignature();
					this.securityConfig.userChallenge = null;
					length = buffer.length;
					break;
				case 219:
					// 219 uses only the first count bytes, because buf can be longer than the data
					// written.
					buffer = this.buf;
					length = this.count;
					break;
				case 220:
				case 221:
				case 222:
				case 223:
				case 224:
					// 220 to 224 need a caller buffer and pass its whole length.
					if (buffer == null) {
						throw new IOException("Buffer to forward is null.");
					}
					length = buffer.length;
					break;
				default:
					throw new IOException("Unhandled command.");
				}
				// A fresh nonce is made for every frame. It is 12 or 16 bytes, depending on the
				// check on securityConfig.mode.
				byte[] nonce = fromString.getChallenge(getCallToActionService.valueOf(this.securityConfig.mode) ? 12 : 16);
				if (this.securityConfig.trustedCertificates.subject == null) {
					throw new IOException("Symmetric key is null.");
				}
				// The cipher object is chosen by mode, set to ENCRYPT, and built from the session
				// key in trustedCertificates.subject and the nonce, then applied to buffer and
				// length.
				byte[] encrypted = getSecureData.getAuthId(this.securityConfig.mode, getSignupCode.ENCRYPT,
						this.securityConfig.trustedCertificates.subject, nonce).getAuthId(buffer, length);
				switch (command) {
				case 218:
				case 219:
				case 220:
				case 221:
				case 222:
				case 224:
					// Body is count 2, then the nonce, then the ciphertext, so the receiver gets
					// the nonce it needs to decrypt.
					this.packetWriter.writeCount(2);
					this.packetWriter.writeTypedBytes(nonce);
					this.packetWriter.writeTypedBytes(encrypted);
					break;
				case 223:
					// 223 adds the caller's extra bytes as a third field, outside the encryption.
					this.packetWriter.writeCount(3);
					this.packetWriter.writeTypedBytes(nonce);
					this.packetWriter.writeTypedBytes(encrypted);
					this.packetWriter.writeTypedBytes(encSignup);
					break;
				default:
					throw new IOException("Unhandled command.");
				}
				break;
			}
			default:
				break;
			}
		} else {
			// 205 body: count 2, the peer certificate's serial number, then one block encrypted
			// for that certificate.
			this.packetWriter.writeCount(2);
			if (this.securityConfig == null) {
				throw new IOException("Internal instance varaible eSocket is null.");
			}
			if (this.securityConfig.peer == null) {
				throw new IOException("Company's user cert is null.");
			}
			this.packetWriter.writeTypedBytes(this.securityConfig.peer.serialNumberBytes());
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			TypedDataOutputStream packet = new TypedDataOutputStream(baos);
			// The inner packet holds the current Unix time in seconds, a new client challenge also
			// kept on the config, and the session public key value.
			packet.writeCount(3);
			packet.writeTypedInt((int) (new Date().getTime() / 1000L));
			this.securityConfig.clientChallenge = fromString.AppMultifactor();
			packet.writeTypedBytes(this.securityConfig.clientChallenge);
			// The new 16-byte value is stored on the session record before encryption. It therefore changes on
			// every 205 frame, even when encryption then fails.
			this.securityConfig.trustedCertificates.publicKey = fromString.values(16);
			packet.writeTypedBytes(this.securityConfig.trustedCertificates.getPublicKey());
			packet.flush();
			try {
				// Any failure in the peer's process call becomes an IOException that carries the
				// original message.
				byte[] encryptedSymmetric = this.securityConfig.peer.process(true, baos.toByteArray());
				this.packetWriter.writeTypedBytes(encryptedSymmetric);
			} catch (Exception e) {
				throw new IOException("Asymmetric encryption with company's certificated failed. " + e.getMessage());
			}
			baos.reset();
			packet.close();
		}

		this.packetWriter.flush();
	}
}
