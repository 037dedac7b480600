/*
 * Provides the crypto helpers used for certificate data. These are AES-GCM with one fixed IV,
 * passphrase keys built from a salted triple SHA-256, decryption through PasswordCipher, hex
 * conversion, and the token derivation that turns public-key text and an owner name into a
 * password. The singleton keeps the password set by initialize, and decryptField uses it, so
 * initialize must run before decryptField. Every caller shares that one password. The static
 * helpers keep no state.
 */
package com.bramevel.mcpsdk.certificate.support;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.fullstory.FS;
import com.bramevel.mcpsdk.crypto.CipherEngine;
import com.bramevel.mcpsdk.crypto.CryptoException;
import com.bramevel.mcpsdk.crypto.PasswordCipher;
import com.bramevel.mcpsdk.utils.Methods;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringCipher {

    private transient CipherEngine cipher;
    private transient char[] password;
    private static StringCipher instance = null;
    /**
     * The IV is the bytes of a fixed 16-character literal in the platform charset. The passphrase
     * methods use the same literal's byte length to cut the key.
     */
    private static final byte[] iv = "*b^4%&v67H#C6*%6".getBytes();
    private static final byte[] salt = "SALT_PLACEHOLDER".getBytes();

    private StringCipher() {
    }

    public static StringCipher getInstance() {
        if (null == instance) {
            instance = new StringCipher();
        }
        return instance;
    }

    /**
     * The key must be a valid AES length of 16, 24 or 32 bytes. The fixed IV serves as the GCM
     * nonce, and the output is the ciphertext followed by the 128-bit tag. Any failure is rethrown
     * unchanged without wrapping.
     */
    public static byte[] encryptAes(byte[] key, byte[] message) {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(message);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Decryption checks the GCM tag, so altered input or a wrong key fails with the provider's
     * exception, rethrown unchanged.
     */
    public static byte[] decryptAes(byte[] key, byte[] message) {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            return cipher.doFinal(message);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static byte[] encryptWithPassphrase(byte[] message, String passphrase) {
        // The key is the first 16 characters of the Base64 hash, taken as bytes, which gives
        // AES-128. The hash text is 44 characters long, so the cut always fits.
        String _passphrase = hashWithSalt(passphrase).substring(0, "*b^4%&v67H#C6*%6".getBytes().length);
        return encryptAes(_passphrase.getBytes(), message);
    }

    public static byte[] decryptWithPassphrase(byte[] message, String passphrase) {
        String _passphrase = hashWithSalt(passphrase).substring(0, "*b^4%&v67H#C6*%6".getBytes().length);
        return decryptAes(_passphrase.getBytes(), message);
    }

    /**
     * The value must be Base64 text. Returns null for an empty password, an empty value or a
     * CryptoException. Decrypted bytes become a String in the platform default charset.
     */
    public static String decryptWithPassword(String value, String password) {
        if (TextUtils.isEmpty(password)) {
            return null;
        }
        if (!Methods.isNullOrEmpty(value)) {
            try {
                byte[] tempDecode = Base64.decode(value, Base64.DEFAULT);
                byte[] response = new PasswordCipher().decrypt(tempDecode, password.toCharArray());
                return new String(response);
            } catch (CryptoException e) {
                FS.log_e("exception decrypting", e.getMessage());
            }
        }
        return null;
    }

    /**
     * Hashes the salt followed by the UTF-8 passphrase, then hashes that digest twice more. The
     * 32-byte result is Base64 with DEFAULT flags, which gives 44 characters and a trailing
     * newline. Returns null if SHA-256 is unavailable.
     */
    public static String hashWithSalt(String passphrase) {
        String mHash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.reset();
            digest.update(salt);
            byte[] hashedBytes = digest.digest(passphrase.getBytes(StandardCharsets.UTF_8));

            digest.reset();
            hashedBytes = digest.digest(hashedBytes);

            digest.reset();
            hashedBytes = digest.digest(hashedBytes);
            mHash = Base64.encodeToString(hashedBytes, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            FS.log_e("HASH UTIL", Log.getStackTraceString(e));
        }
        return mHash;
    }

    /**
     * Expects an even number of hex digits, and an odd length reads past the end and throws. For
     * "0aFF": 0 shifted left 4 plus 10 gives 0x0A, and 15 shifted left 4 plus 15 gives 255, cast
     * to byte -1.
     */
    public static byte[] hexToBytes(String str) {
        int len = str.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Produces two upper-case digits per byte and returns null for null input. For byte -1, b &
     * 0xF0 shifted right 4 is 15 and b & 0x0F is 15, so the output is "FF".
     */
    public static String bytesToHex(byte[] bytes) {
        final String hexDigits = "0123456789ABCDEF";
        if (bytes == null) return null;
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            sb.append(hexDigits.charAt((b & 0xF0) >> 4)).append(hexDigits.charAt((b & 0x0F)));
        }
        return sb.toString();
    }

    // Concatenates the decimal character codes of the string
    private static String toAsciiCodes(String str) {
        // For "Ab", 'A' is 65 and 'b' is 98, so the result is "6598". An empty string gives an
        // empty result.
        StringBuilder acc = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            acc.append((int) str.charAt(i));
        }
        return acc.toString();
    }

    /**
     * Keeps the last 20 characters of the key text and appends the passphrase's character codes,
     * then the passphrase itself. For passphrase "ab" the suffix is "9798ab". The whole string is
     * hashed with Methods.sha256 and lower-cased, and the first half of that result is reversed to
     * form the token.
     */
    public static String deriveToken(String basePublicKey, String passphrase) {
        int drop = 20;

        if(basePublicKey.length() > drop) {
            basePublicKey = basePublicKey.substring(basePublicKey.length() - drop);
        }

        String token = Methods.sha256((basePublicKey + toAsciiCodes(passphrase) + passphrase)).toLowerCase(Locale.ENGLISH);

        // now drop 50%
        token = token.substring(0, token.length() / 2);
        // The kept half is reversed, so the token reads the kept digits backwards.
        token = new StringBuilder(token).reverse().toString();
        return token;
    }

    /**
     * Generic type erasure lets a checked exception escape without being declared. The
     * RuntimeException return type only lets callers write it after throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * An empty password keeps the previous one, which is null before the first non-empty call. A
     * new PasswordCipher is created on every call.
     */
    public void initialize(String password) {
        if (!TextUtils.isEmpty(password)) {
            this.password = password.toCharArray();
        }
        cipher = new PasswordCipher();
    }

    /**
     * Returns null for an empty value or a CryptoException. The value must be Base64 text, and the
     * decrypted bytes become a String in the platform default charset.
     */
    public String decryptField(String value) {
        if (!Methods.isNullOrEmpty(value)) {
            try {
                byte[] tempDecode = Base64.decode(value, Base64.DEFAULT);
                byte[] response = cipher.decrypt(tempDecode, password);
                return new String(response);
            } catch (CryptoException e) {
                FS.log_e("Error", Log.getStackTraceString(e));
            }
        }
        return null;
    }
}
