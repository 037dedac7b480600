/*
 * Exposes a per-key set of certificates that the repository keeps as Base64 strings, decoding each
 * one to an X.509 Certificate on every read. Both the membership check and the asynchronous
 * getChallenge path go through valueOf, so they always see what the repository holds at that
 * moment. getChallenge first asks the repository for pending entries under the same key. With
 * none, it answers synchronously on the caller's thread; otherwise it passes each pending entry to
 * the repository and delivers the refreshed set later through the executor.
 */
package com.fensatia.sdk.internal;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.HashSet;
import java.util.Set;

public final class getSuggestedMinimumWidth implements setMinimumWidth {

    private final java.lang.String certificateKey;
    private final getMinimumHeight repository;
    private final TaskDispatcher executor;

    public getSuggestedMinimumWidth(java.lang.String certificateKey, getMinimumHeight repository, TaskDispatcher executor) {
        this.certificateKey = certificateKey;
        this.repository = repository;
        this.executor = executor;
    }

    @Override
    public final boolean values(Certificate certificate) {
        // Re-reads and re-parses the whole set on each call; Certificate.equals compares encoded
        // forms, so a separate instance with the same DER bytes still matches.
        return valueOf().contains(certificate);
    }

    @Override
    public final Set<Certificate> valueOf() {
        Set<java.lang.String> encodedCertificates = this.repository.AppMultifactor(this.certificateKey);
        HashSet hashSet = new HashSet();
        for (java.lang.String encoded : encodedCertificates) {
            try {
                hashSet.add(parseCertificate(encoded));
            } catch (CertificateException unused) {
                // entries that cannot be parsed are skipped
            }
        }
        return hashSet;
    }

    @Override
    public final void getChallenge(final com.fensatia.sdk.TrustedCertificateCallback callback) {
        Set<java.lang.String> pending = this.repository.values(this.certificateKey);
        if (pending.isEmpty()) {
            callback.onComplete(valueOf());
        } else {
            loadCertificates(pending, callback);
        }
    }

    private void loadCertificates(Set<java.lang.String> set, final com.fensatia.sdk.TrustedCertificateCallback callback) {
        for (java.lang.String encoded : set) {
            this.repository.getAuthId(this.certificateKey, encoded);
        }
        // The callback is queued only after every pending entry has gone through getAuthId, so the
        // valueOf it runs reads the repository after those calls.
        this.executor.dispatch(() -> {
            callback.onComplete(valueOf());
        });
    }

    private static Certificate parseCertificate(java.lang.String encoded) throws CertificateException {
        // Decodes the Base64 text to bytes and parses the first X.509 certificate found in them.
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(android.util.Base64.decode(encoded, android.util.Base64.DEFAULT)));
    }
}
