/*
 * Picks a random BigInteger between min and max inclusive, using rejection sampling with a bounded
 * fallback.
 */
package com.fensatia.sdk.internal;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class setGoogleCloudMessagingId {
    private static final BigInteger ZERO = BigInteger.valueOf(0);

    /**
     * Equal bounds return min; min greater than max throws.
     */
    public static BigInteger getChallenge(BigInteger min, BigInteger max, SecureRandom secureRandom) {
        int i = min.compareTo(max);
        if (i <= 0) {
            if (i < 0) {
                // For a large min the range is shifted to start at zero, e.g. min 200 and max 255
                // are both 8 bits, 8 > 4, so a value in [0, 55] is drawn and 200 added.
                if (min.bitLength() > max.bitLength() / 2) {
                    return getChallenge(ZERO, max.subtract(min), secureRandom).add(min);
                }
                int iterations = 0;
                BigInteger result;
                for (iterations = 0; iterations < 1000; iterations++) {
                    result = new BigInteger(max.bitLength(), secureRandom);
                    if (result.compareTo(min) >= 0 && result.compareTo(max) <= 0) {
                        return result;
                    }
                }
                // After 1000 rejected draws, uses one bit fewer than max - min, e.g. 55 is 6 bits
                // so 5 bits give [0, 31], which plus min stays within the range.
                result = new BigInteger(max.subtract(min).bitLength() - 1, secureRandom).add(min);
                return result;
            } else {
                return min;
            }
        } else {
            throw new IllegalArgumentException("'min' may not be greater than 'max'");
        }
    }
}
