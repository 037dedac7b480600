package com.fensatia.sdk.internal;

/**
 * The offline OTP provider: a secret made for this SDK instance and an OtpGenerator, handed to the
 * core; no caller in the tree uses a member of it yet.
 */
public final class OfflineOtpProvider {
    private final byte[] secret;
    private final OtpGenerator otpGenerator;

    public OfflineOtpProvider(byte[] secret, OtpGenerator otpGenerator) {
        this.secret = secret;
        this.otpGenerator = otpGenerator;
    }
}
