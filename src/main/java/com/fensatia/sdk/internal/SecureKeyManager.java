/*
 * Keeps an AES key and an RSA key pair in a keystore under two fixed labels, loading each on
 * initialize and generating and storing it when absent. The constructor only opens the keystore.
 * initialize must run before getRsaKeyPair, since that method waits on a latch that only
 * initialize, or the thread it starts, releases. A missing RSA pair is generated on a background
 * thread, while the AES key is handled on the calling thread and stays null in getAesKey until
 * initialize sets it.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.CountDownLatch;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SecureKeyManager {

    private final isTrustedCertificate keyStore;

    /**
     * Fixed keystore labels; changing either text means keys stored earlier are no longer found
     * and new ones get generated.
     */
    private static final Alias symmetricKeyLabel = new Alias("symmetricKey".getBytes());
    private static final Alias asymmetricKeyLabel = new Alias("asymmetricKey".getBytes());

    private SecretKey aesKey;
    private KeyPair rsaKeyPair;
    /**
     * Starts at one and is released once the RSA pair is loaded or generation ends; any later
     * countDown has no effect. Its release also makes the background thread's write to rsaKeyPair
     * visible to threads returning from await.
     */
    private final CountDownLatch keyLatch = new CountDownLatch(1);

    /**
     * Constructs a SecureKeyManager.
     *
     * @param keyStoreAccessGroup [nullable] Keystore access group.
     * @param applicationName     Application name passed to the keystore.
     */
    public SecureKeyManager(Notify keyStoreAccessGroup,
                            getVersion applicationName) {
        final NameValue keyStoreBuilder = new NameValue();
        // With a null access group, the builder's valueOf keeps its default.
        if (keyStoreAccessGroup != null) {
            keyStoreBuilder.valueOf = keyStoreAccessGroup;
        }
        keyStoreBuilder.values = "secureDataKeyStore";
        keyStoreBuilder.getAuthId = applicationName;

        try {
            keyStore = new isTrustedCertificate(keyStoreBuilder);
        } catch (setOnGroupCollapseListener e) {
            throw new RuntimeException("Cannot initialize keystore");
        }
    }

    /**
     * Initializes the SecureKeyManager.
     * <p>
     * Loads or generates AES and RSA keys.
     * RSA generation will occur on a background thread and thread blocking methods will wait for generation to finish.
     *
     * @param aesKeyGenerator generator for the AES key
     * @param rsaKeyGenerator generator for the RSA key pair
     */
    public void initialize(setCameraDistance aesKeyGenerator, final RsaCrypto rsaKeyGenerator) {
        aesKey = loadAesKey();

        // A failure here throws before the RSA step, so the latch is not released on that path.
        if (aesKey == null) {
            try {
                aesKey = aesKeyGenerator.values();
                storeAesKey(aesKey);
            } catch (NoSuchAlgorithmException | setOnGroupCollapseListener | IOException e) {
                throw new RuntimeException("Cannot generate aes key");
            }
        }

        rsaKeyPair = loadRsaKeyPair();

        if (rsaKeyPair == null) {

            new java.lang.Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If generateKeyPair throws, rsaKeyPair stays null; if only the store
                        // fails, the generated pair is already assigned and is still returned by
                        // getRsaKeyPair.
                        rsaKeyPair = rsaKeyGenerator.generateKeyPair();
                        storeRsaKeyPair(rsaKeyPair);
                        // Released only after the pair is stored, so waiters return after saving
                        // has finished.
                        keyLatch.countDown();
                    } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | setOnGroupCollapseListener | IOException e) {
                        // Released before throwing so callers of getRsaKeyPair are not left
                        // waiting; the exception is raised on the background thread, not to the
                        // caller of initialize.
                        keyLatch.countDown();
                        throw new RuntimeException("Cannot generate rsa key");
                    }
                }
            }, "TransaktGenerationThread")
                    .start();

        } else {
            keyLatch.countDown();
        }
    }

    /**
     * Returns the AES key.
     *
     * @return SecretKey
     */
    public SecretKey getAesKey() {
        return aesKey;
    }

    /**
     * Returns the RSA key pair.
     * <p>
     * This method blocks until RSA key pair is generated because generation occurs on background thread.
     *
     * @return KeyPair
     */
    public KeyPair getRsaKeyPair() {
        try {
            // Returns at once when the pair was loaded from the keystore; otherwise waits for the
            // generation thread.
            keyLatch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException("Secure data key generation interrrupted");
        }

        return rsaKeyPair;
    }

    private void storeAesKey(SecretKey key) throws IOException, setOnGroupCollapseListener {

        keyStore.valueOf(symmetricKeyLabel, new KeyBytes(key.getEncoded()));
    }

    private SecretKey loadAesKey() {
        final getLabel entry;
        try {
            entry = keyStore.getAuthId(symmetricKeyLabel);
        } catch (setOnGroupCollapseListener e) {
            throw new RuntimeException("Cannot load aes key");
        }

        // A missing entry, or one of another type, returns null, which makes initialize generate a
        // new key.
        if (entry == null || !(entry instanceof KeyBytes)) {
            return null;
        }

        return new SecretKeySpec(((KeyBytes) entry).getBlob(), "AES");
    }

    private void storeRsaKeyPair(KeyPair rsaKeyPair) throws IOException, setOnGroupCollapseListener {

        // The public key is stored raw and the private key is wrapped in KeyBytes.
        // loadRsaKeyPair expects exactly this shape.
        CertificateWithPrivateKey secClientLabelContent = new CertificateWithPrivateKey(rsaKeyPair.getPublic().getEncoded(), new KeyBytes(rsaKeyPair.getPrivate().getEncoded()));
        keyStore.valueOf(asymmetricKeyLabel, secClientLabelContent);
    }

    private KeyPair loadRsaKeyPair() {
        getLabel entry = null;
        try {
            entry = keyStore.getAuthId(asymmetricKeyLabel);
        } catch (setOnGroupCollapseListener e) {
            throw new RuntimeException("Cannot load rsa key");
        }

        if (entry == null || !(entry instanceof CertificateWithPrivateKey)) {
            return null;
        }

        final CertificateWithPrivateKey secClientLabelContent = (CertificateWithPrivateKey) entry;
        final getLabel privateKeyLabel = secClientLabelContent.getPrivateKey();
        // An entry without a KeyBytes private key is treated as absent, and initialize generates a
        // new pair.
        if (privateKeyLabel == null || !(privateKeyLabel instanceof KeyBytes)) {
            return null;
        }

        // getValue() is read as the public key bytes that storeRsaKeyPair saved as the raw first
        // field.
        return buildKeyPair(((KeyBytes) privateKeyLabel).getBlob(), secClientLabelContent.getValue());
    }

    private static KeyPair buildKeyPair(byte[] privateKeyBytes, byte[] publicKeyBytes) {
        final KeyPair result;
        try {
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // PKCS#8 for the private key and X.509 for the public key are the formats getEncoded
            // produces for RSA keys, so saved bytes round-trip.
            final PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateKeyBytes));
            final PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
            result = new KeyPair(publicKey, privateKey);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            // Unreadable stored bytes throw here instead of returning null, so a damaged entry
            // stops initialize rather than causing regeneration.
            throw new RuntimeException("Could load saved key");
        }
        return result;
    }

}
