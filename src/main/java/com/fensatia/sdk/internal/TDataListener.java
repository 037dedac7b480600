/*
 * Listener tied to one UserResponse and one SessionContext, whose result is
 * CertificateCheck.evaluate on that pair. An AttestationService failure turns into null, and null
 * means unsupported.
 */
package com.fensatia.sdk.internal;

class TDataListener extends OtpListener {
    static final java.lang.Object classToken = TDataListener.class;
    private UserResponse response;
    private SessionContext pushConfig;

    TDataListener(ServiceModel cancelable, UserResponse response, SessionContext pushConfig) {
        super(cancelable);
        this.response = response;
        this.pushConfig = pushConfig;
        // The inherited finish runs as the last constructor step, after both fields are set.
        this.finish();
    }

    @Override
    final java.lang.Object getAuthId() {
        return this.fetchChallenge();
    }

    @Override
    final java.lang.Object valueOf() {
        return classToken;
    }

    @Override
    final void fail(com.fensatia.sdk.Error error) {
        // The error hook runs before the superclass handles the failure.
        ErrorHooks.beforeError();
        super.fail(error);
    }

    @Override
    final boolean isSupported() {
        // Evaluates afresh on every call, as getAuthId does, so the two calls are not cached
        // together.
        java.lang.Object result = this.fetchChallenge();
        return result != null;
    }

    // null when the certificate check cannot be evaluated
    private java.lang.Object fetchChallenge() {
        try {
            return CertificateCheck.evaluate(this.response, this.pushConfig);
        } catch (AttestationService e) {
            return null;
        }
    }
}
