package com.fensatia.sdk.internal;

/**
 * An "otp" reply: the OTP seed and settings; the times are in milliseconds, receivedAt when it was read.
 */
public final class SecureSessionData {
    public byte[] seed;
    public byte[] counter;
    public boolean pinEnabled;
    public long pinTimeout;
    public java.lang.String displayName;
    public byte length;
    public int constraints;
    public long ttl;
    public int otpType;
    public int timeStep;
    public long receivedAt;
}
