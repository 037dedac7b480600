/*
 * Loads, checks and replaces the user certificate kept in a SecureStorage. The current alias is
 * read from storage under a fixed key, and a fixed fallback name is used when none is stored. The
 * certificate bytes and the parsed certificate are loaded lazily under that alias and cached.
 * renew parses and validates new bytes, writes them under the pending alias, points the alias
 * entry at it, and only then deletes the old entry. renew writes to whatever the package-visible
 * pending field holds, so that field must be set first.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class UserCertificateManager {
    /**
     * Storage key whose value is the alias of the current certificate.
     */
    private static byte[] aliasBytes = "eCertX509UserCertAlias".getBytes();
    /**
     * Alias used when no alias is stored yet or the stored one is empty.
     */
    private static byte[] certNameBytes = "eCertX509UserCert".getBytes();
    /**
     * Cached alias; null until getCurrentAlias first resolves it.
     */
    private byte[] currentAlias;
    private byte[] certBytes;
    /**
     * Target alias for renew. This class never sets it and only clears it after a successful swap.
     */
    byte[] pending;
    private UserCertificate parsedCert;
    final SecureStorage store;

    public UserCertificateManager(SecureStorage store) {
        this.store = store;
    }

    /**
     * A null value triggers a load, so a missing or rejected certificate is looked up again on
     * every call.
     */
    public final byte[] getCertBytes() {
        if (this.certBytes == null) {
            loadCert();
        }
        return this.certBytes;
    }

    /**
     * loadCert fills both caches at once, so this can return null while certificate bytes were
     * found but failed checks.
     */
    public final UserCertificate getParsedCert() {
        if (this.parsedCert == null) {
            loadCert();
        }
        return this.parsedCert;
    }

    // Picks a random alias under which no certificate is stored yet
    final byte[] generateUnusedAlias() {
        byte[] alias;
        byte[] existing;
        // Draws ids until readCertificate returns null for one.
        do {
            alias = RandomBytes.generateId();
            try {
                existing = this.store.readCertificate(alias);
            } catch (StorageException e) {
                e.getMessage();
                return alias;
            }
        } while (existing != null);
        return alias;
    }

    private void loadCert() {
        UserCertificate certificate = null;
        CertificateKey key;
        try {
            // Bytes and key are read under the same alias. If either read fails, the key is left
            // null and the certificate is dropped below.
            this.certBytes = this.store.readCertificate(getCurrentAlias());
            key = this.store.readKey(getCurrentAlias());
        } catch (StorageException e) {
            e.getMessage();
            key = null;
        }
        // Without both parts nothing is parsed, and certBytes is reset to null.
        if (this.certBytes != null && key != null) {
            UserCertificate parsed;
            try {
                parsed = new UserCertificate(new ByteArrayInputStream(this.certBytes), null, false, key);
            } catch (Exception e) {
                e.getMessage();
                // Bytes that cannot be parsed are forgotten in memory but left in storage.
                this.certBytes = null;
                return;
            }
            // Only a trusted certificate of type 1 is cached. Anything else is deleted from
            // storage, certBytes is cleared, and parsedCert ends up null.
            if (parsed.trusted && parsed.type == 1) {
                certificate = parsed;
            } else {
                this.certBytes = null;
                try {
                    this.store.delete(getCurrentAlias());
                } catch (StorageException | IOException e) {
                }
            }
            this.parsedCert = certificate;
            return;
        }
        this.certBytes = null;
    }

    final void renew(byte[] newCertBytes, RenewalResponse response) throws UserCertificateException {
        // The key material must be a RenewalKey; any other type fails this cast with a
        // ClassCastException before parsing.
        RenewalKey key = (RenewalKey) response.keyMaterial;
        UserCertificate certificate;
        try {
            certificate = new UserCertificate(new ByteArrayInputStream(newCertBytes), null, false, key);
        } catch (Exception e) {
            // New bytes that fail to parse are rejected with an error, and the current certificate
            // stays in place.
            throw new UserCertificateException("Couldn't parse certificate", e);
        }
        // A validation failure throws here, before storage is touched.
        validateCert(certificate);
        UserCertificate current = getParsedCert();
        // When a certificate is already present, the new one must carry the same common name; with
        // none present, any name is accepted.
        if (current != null && !current.commonName.equals(certificate.commonName)) {
            throw new UserCertificateException("Certificate renewal Common Name validation failed.");
        }
        try {
            // The new bytes go under the pending alias first, so the current certificate is
            // untouched if this write fails.
            this.store.writeCertificate(this.pending, newCertBytes);
        } catch (Exception e) {
            throw new UserCertificateException("Couldn't persist certificate", e);
        }
        // Captured before the switch so the old entry can be removed once the new one is current.
        byte[] previousAlias = getCurrentAlias();
        try {
            // Pointing the alias key at pending is the commit step. On failure the new entry is
            // deleted again and the old alias stays current.
            this.store.writeValue(aliasBytes, this.pending);
        } catch (StorageException | IOException e) {
            Exception cause = e;
            try {
                this.store.delete(this.pending);
            } catch (StorageException | IOException e2) {
            }
            throw new UserCertificateException("Couldn't persist certificate", cause);
        }
        this.currentAlias = this.pending;
        this.pending = null;
        try {
            // Removing the old entry is best effort: a failure leaves it in storage, but the new
            // certificate is already current.
            this.store.delete(previousAlias);
        } catch (StorageException | IOException e) {
        }
        // Caches are updated only after the alias switch has succeeded.
        this.certBytes = newCertBytes;
        this.parsedCert = certificate;
    }

    private static void validateCert(UserCertificate certificate) throws UserCertificateException {
        if (!certificate.trusted) {
            throw new UserCertificateException("Untrusted user certificate.");
        } else if (certificate.type != 1) {
            throw new UserCertificateException("User certificate not marked as user certificate.");
        } else {
            // Proves the key pair by signing and verifying a random challenge
            RsaSigner signer = new RsaSigner();
            byte[] challenge = RandomBytes.generateChallenge(32);
            // Stays false if sign or verify throws, so any error counts as a failed check.
            boolean z = false;
            try {
                z = certificate.verify(signer, challenge, certificate.sign(signer, challenge));
            } catch (Exception e) {
            }
            if (!z) {
                throw new UserCertificateException("Certificate RSA key pair validation failed.");
            }
        }
    }

    private byte[] getCurrentAlias() {
        if (this.currentAlias == null) {
            try {
                // Storage errors are ignored here and lead to the fallback name.
                this.currentAlias = this.store.readValue(aliasBytes);
            } catch (StorageException e) {
            } catch (IOException e2) {
            }
            if (this.currentAlias == null || this.currentAlias.length == 0) {
                this.currentAlias = certNameBytes;
            }
        }
        return this.currentAlias;
    }
}
