/*
 * An OtpListener that calls finish as soon as it is built. It handles OPERATION_NOT_SUPPORTED by
 * calling startTimeout instead of failing, and it reports itself supported only while
 * ChallengeResolver returns a challenge for its source.
 */
package com.fensatia.sdk.internal;

class RegisterListener extends OtpListener {

    private ChallengeSource challengeSource;

    public RegisterListener(OperationListener delegate, ChallengeSource challengeSource) {
        super(delegate);
        this.challengeSource = challengeSource;
        finish();
    }

    @Override
    final void fail(com.fensatia.sdk.Error e) {
        if (e == com.fensatia.sdk.Error.OPERATION_NOT_SUPPORTED) {
            startTimeout();
            return;
        }
        AppMultifactor.valueOf();
        super.fail(e);
    }

    @Override
    public final java.lang.Object getAuthId() {
        // The challenge is looked up again on each call, and the result is null when the lookup
        // throws.
        return challenge();
    }

    @Override
    public final java.lang.Object valueOf() {
        return classKey;
    }

    @Override
    final boolean isReady() {
        return true;
    }

    @Override
    final boolean isSupported() {
        return challenge() != null;
    }

    private java.lang.Object challenge() {
        try {
            return ChallengeResolver.getChallenge(challengeSource);
        } catch (AttestationService e) {
            // No challenge is available.
        }
        return null;
    }

    /**
     * The class object itself serves as the fixed key that valueOf returns.
     */
    static final java.lang.Object classKey = RegisterListener.class;
}
