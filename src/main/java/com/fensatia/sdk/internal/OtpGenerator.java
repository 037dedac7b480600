package com.fensatia.sdk.internal;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The OTP generator over a ChallengeTransformer, handed to the OfflineOtpProvider. generate computes
 * one code for an OTP session (getWindowId): an HMAC keyed with the challenge over the rolling seed
 * and the context string, shown as the given number of decimal digits, and the seed that follows.
 */
public final class OtpGenerator {
    private final ChallengeTransformer challengeTransformer;

    public OtpGenerator(ChallengeTransformer challengeTransformer) {
        this.challengeTransformer = challengeTransformer;
    }

    /**
     * Returns the next seed (the seed read as a big-endian counter, plus one) at index 0 and the
     * code at index 1. The algorithm byte uses the protocol's hash identifiers: 1 SHA-256,
     * 2 SHA-384, 3 SHA-512, and anything else SHA-1.
     */
    public static Object[] generate(byte[] seed, byte[] challenge, java.lang.String context, byte algorithm, int length)
            throws Exception {
        Mac mac = Mac.getInstance(algorithm == 1 ? "HmacSHA256" : algorithm == 2 ? "HmacSHA384"
                : algorithm == 3 ? "HmacSHA512" : "HmacSHA1");
        mac.init(new SecretKeySpec(challenge, mac.getAlgorithm()));
        mac.update(seed);
        if (context != null)
            mac.update(context.getBytes(StandardCharsets.UTF_8));
        BigInteger value = new BigInteger(1, mac.doFinal()).mod(BigInteger.TEN.pow(length));
        byte[] next = seed.clone();
        for (int i = next.length - 1; i >= 0 && ++next[i] == 0; i--);
        return new Object[] { next, java.lang.String.format(Locale.ROOT, "%0" + length + "d", value) };
    }
}
