/*
 * Decrypts an offline-auth payload made of several encrypted chunks and returns the joined
 * plaintext.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.SecureDataFailed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class UserNotificationSyncState {
    /**
     * The payload string is turned into bytes with the platform default charset and split by
     * ByteUtils.split. Each chunk is decrypted in turn and appended, which keeps the plaintext in
     * chunk order.
     */
    public static byte[] getAuthId(ByteDecrypter cipher, setViewTranslationCallback.getTitle body) throws SecureDataFailed {
        // Starts empty, so a payload that splits into no chunks yields a zero-length array rather
        // than null.
        byte[] resultBytes = new byte[0];
        try {
            for (byte [] encrypted : ByteUtils.split(body.getPayload().getBytes())) {
                resultBytes = ByteUtils.concat(resultBytes, cipher.decrypt(encrypted));
            }
            return resultBytes;
        } catch (NoSuchPaddingException | InvalidKeyException  | NoSuchAlgorithmException |
                InvalidAlgorithmParameterException | InvalidParameterSpecException |
                IllegalBlockSizeException | BadPaddingException encryptionError) {
            // Any of the listed crypto exceptions is reported as SecureDataFailed with a fixed
            // message; other exceptions are not caught here.
            throw new SecureDataFailed("Offline auth encrypted payload corrupt");
        }
    }
}
