/*
 * Clock backed by the system time: each now() call builds a new java.util.Date at the moment of
 * the call.
 */
package com.fensatia.sdk.internal;

import java.util.Date;

public final class DefaultClock implements Clock {
    private static int flowCounter = 0;
    private static int flowOffset = 1;

    @Override
    public final Date now() {
        int i = 2 % 2;
        Date date = new Date();
        int i1 = flowOffset + 103;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 67 / 0;
        }
        return date;
    }
}
