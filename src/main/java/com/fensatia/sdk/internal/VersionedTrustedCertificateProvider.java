/*
 * Forwards certificate trust checks to a TrustedCertificateProvider chosen by the service version
 * that ServiceVersionLookup reports for the auth id. Each public call resolves the delegate
 * afresh: TrustedCertificatesV14 over the certificate source and store, or TrustedCertificatesV12
 * over the legacy source, reusing the cached one when its type still matches. A version neither
 * check accepts clears the cache and throws UnsupportedOperationException from whichever call
 * asked.
 */
package com.fensatia.sdk.internal;

import java.security.cert.Certificate;
import java.util.Set;

public final class VersionedTrustedCertificateProvider implements TrustedCertificateProvider {
    /**
     * Static, so all instances share them; these methods step them modulo 128 and test their
     * parity.
     */
    private static int cursor;
    private static int counter = 1;
    /**
     * Cached delegate, replaced whenever the resolved version needs the other type.
     */
    private TrustedCertificateProvider delegate;
    private final LegacyCertificateSource context;
    private final java.lang.String authId;
    private final ServiceVersionLookup observer;
    private final CertificateSource config;
    private final CertificateStore options;
    private SdkRegistry logger;

    public VersionedTrustedCertificateProvider(java.lang.String str, ServiceVersionLookup httpClient, LegacyCertificateSource authenticationService, CertificateSource configuration, CertificateStore networkMonitor, SdkRegistry logger) {
        this.authId = str;
        this.observer = httpClient;
        this.context = authenticationService;
        this.config = configuration;
        this.options = networkMonitor;
        this.logger = logger;
    }

    @Override
    public final boolean isTrusted(Certificate certificate) {
        int a = 2 % 2;
        int t = counter;
        int i = t + 81;
        cursor = i % 128;
        int i2 = i % 2;
        // The event is recorded before the delegate is resolved, so it is logged even when
        // resolveDelegate throws.
        this.logger.record("trusted_certificate_status");
        boolean trusted = resolveDelegate().isTrusted(certificate);
        int t2 = counter;
        int i3 = t2 + 101;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return trusted;
    }

    @Override
    public final Set<Certificate> getTrustedCertificates() {
        int a = 2 % 2;
        int i = counter;
        int i2 = i + 15;
        cursor = i2 % 128;
        if (i2 % 2 != 0) {
            resolveDelegate().getTrustedCertificates();
            ((VersionedTrustedCertificateProvider) null).hashCode();
            throw null;
        }
        Set<Certificate> setValueOf = resolveDelegate().getTrustedCertificates();
        int i3 = cursor + 89;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return setValueOf;
    }

    @Override
    public final void fetchTrustedCertificates(com.fensatia.sdk.TrustedCertificateCallback trustedCertificateCallback) {
        int a = 2 % 2;
        int i = cursor;
        int i2 = i + 37;
        counter = i2 % 128;
        int i3 = i2 % 2;
        resolveDelegate().fetchTrustedCertificates(trustedCertificateCallback);
        int i4 = cursor + 7;
        counter = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 0 / 0;
        }
    }

    // Picks the implementation matching the version reported for this auth id.
    private TrustedCertificateProvider resolveDelegate() {
        int a = 2 % 2;
        // Support for 1.4 is tested before 1.2, so a version accepted by both checks gets
        // TrustedCertificatesV14.
        CertificatePinnerCallback strategy = new CertificatePinnerCallback(observer.versionFor(authId));
        if (strategy.supports(new CertificatePinnerCallback("1.4"))) {
            TrustedCertificateProvider v1wrapper = this.delegate;
            if (v1wrapper != null) {
                int i = counter + 121;
                cursor = i % 128;
                int i2 = i % 2;
                // The cached delegate is kept only when it is already the V14 type; a V12 left
                // from an earlier version is replaced.
                if (v1wrapper instanceof TrustedCertificatesV14) {
                    return this.delegate;
                }
            }
            // A new delegate is built on every miss, so a version change between calls swaps the
            // implementation for later calls too.
            this.delegate = new TrustedCertificatesV14(authId, config, options);
        } else {
            if (strategy.supports(new CertificatePinnerCallback("1.2"))) {
                int i3 = cursor;
                int i4 = i3 + 17;
                counter = i4 % 128;
                int i5 = i4 % 2;
                TrustedCertificateProvider v2wrapper = this.delegate;
                if (v2wrapper != null) {
                    int i6 = i3 + 113;
                    counter = i6 % 128;
                    int i7 = i6 % 2;
                    if (v2wrapper instanceof TrustedCertificatesV12) {
                        return this.delegate;
                    }
                }
                this.delegate = new TrustedCertificatesV12(authId, context);
            } else {
                // Dropping the cache first means a later supported version always builds a fresh
                // delegate.
                this.delegate = null;
                throw new UnsupportedOperationException();
            }
        }
        return this.delegate;
    }
}
