/*
 * Decodes a reply Vector into a result flag and a service code.
 */
package com.fensatia.sdk.internal;

import java.math.BigInteger;
import java.util.Vector;

public final class Auth {
    public final boolean result;
    public final int serviceCode;

    public Auth(Vector v) {
        if (v.size() == 0) {
            result = false;
            serviceCode = 0;
            return;
        }

        // Accepted shapes: [] gives false and 0, [true, 7] gives true and 7, and [5] gives false
        // and 5; [5, x] is rejected.
        if (v.elementAt(0) instanceof Boolean) {
            result = ((Boolean)v.elementAt(0)).booleanValue();

            if (v.size() > 1)
                serviceCode = ((BigInteger)v.elementAt(1)).intValue();
            else
                serviceCode = 0;
        } else {
            result = false;
            serviceCode = ((BigInteger)v.elementAt(0)).intValue();
            if (v.size() > 1)
                throw new IllegalArgumentException("wrong sequence in constructor");
        }
    }
}
