/*
 * Provides a cached AES key for database encryption, kept in a keystore object that the
 * constructor builds under the fixed name "databaseEncryptionKeyStore". The first getKeyMaterial
 * call asks the keystore for the entry under one fixed alias. If that entry holds key bytes, it
 * rebuilds the key from them; otherwise it generates a new key and stores it under the same alias
 * before returning it. Keystore and generation failures surface as SdkRuntimeException.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class KeyProvider {
    /**
     * Loading and storing both use this one alias, so a key written by storeKey is the entry that
     * loadAesKey later reads.
     */
    private static final Alias keyHelper = new Alias("symmetricDatabaseKey".getBytes());
    private final isTrustedCertificate keyStore;
    /**
     * Null until the first getKeyMaterial call, then reused for the life of this object.
     */
    private SecretKey secretKey;

    public KeyProvider(Notify notify, getVersion version) {
        NameValue nameValue = new NameValue();
        nameValue.valueOf = notify;
        nameValue.values = "databaseEncryptionKeyStore";
        nameValue.getAuthId = version;
        try {
            this.keyStore = new isTrustedCertificate(nameValue);
        } catch (setOnGroupCollapseListener unused) {
            // The constructor declares no checked exceptions, so SdkRuntimeException is unchecked.
            throw new SdkRuntimeException("Cannot initialize database encryption keystore");
        }
    }

    public final SecretKey getKeyMaterial() {
        if (this.secretKey == null) {
            this.secretKey = resolveKey();
        }
        return this.secretKey;
    }

    private SecretKey resolveKey() {
        SecretKey loadAesKey = loadAesKey();
        return loadAesKey == null ? generateKey() : loadAesKey;
    }

    private SecretKey loadAesKey() {
        try {
            getLabel authId = this.keyStore.getAuthId(keyHelper);
            // Any other kind of entry, or no entry, returns null, which makes resolveKey generate
            // a fresh key.
            if (authId instanceof KeyBytes) {
                return new SecretKeySpec(((KeyBytes) authId).getBlob(), "AES");
            }
            return null;
        } catch (setOnGroupCollapseListener unused) {
            throw new SdkRuntimeException("Cannot load aes key");
        }
    }

    private SecretKey generateKey() {
        try {
            // The key is stored before it is returned, so if storing fails the caller gets
            // SdkRuntimeException rather than a key that was never saved.
            SecretKey key = new setCameraDistance(fromString.valueOf()).values();
            storeKey(key);
            return key;
        } catch (NoSuchAlgorithmException | setOnGroupCollapseListener | IOException unused) {
            throw new SdkRuntimeException("Cannot generate database encryption aes key");
        }
    }

    private void storeKey(SecretKey key) throws IOException, setOnGroupCollapseListener {
        // Saves the raw encoded bytes, which loadAesKey turns back into a key with SecretKeySpec
        // and the "AES" algorithm.
        this.keyStore.valueOf(keyHelper, new KeyBytes(key.getEncoded()));
    }
}
