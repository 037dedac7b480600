package com.fensatia.sdk.internal;

/**
 * The OTP generator over a ChallengeTransformer, handed to the OfflineOtpProvider; no caller in the
 * tree uses a member of it yet.
 */
public final class OtpGenerator {
    private final ChallengeTransformer challengeTransformer;

    public OtpGenerator(ChallengeTransformer challengeTransformer) {
        this.challengeTransformer = challengeTransformer;
    }
}
