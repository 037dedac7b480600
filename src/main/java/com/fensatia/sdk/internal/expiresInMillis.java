package com.fensatia.sdk.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Session key derivation of the secure channel: SHA-256 over the user's challenge (sent by the
 * company in command 206) followed by the client's challenge (sent in command 205).
 */
public final class expiresInMillis {
    public static byte[] getChallenge(byte[] userChallenge, byte[] clientChallenge) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(userChallenge);
            digest.update(clientChallenge);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
