/*
 * Holds a public Memory reference and a shared BigInteger constant equal to one.
 */
package com.fensatia.sdk.internal;

import java.math.BigInteger;

public final class IEEEremainder {
    public Memory memory;
    public static final BigInteger ONE = BigInteger.valueOf(1L);
}
