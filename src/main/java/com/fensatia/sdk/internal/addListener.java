package com.fensatia.sdk.internal;

/**
 * A service's stored OTP state (OtpState): the rolling seed, the secret, the flag, the algorithm,
 * the option bits, the mode (1 = time-based) and the time step in seconds. getWindowId reads it and
 * writes the seed back; getTag stores it under the service id.
 */
public final class addListener {
    public byte[] seed;
    public byte[] secret;
    public boolean flag;
    public byte algorithm;
    public int options;
    public int mode;
    public int period;
}
