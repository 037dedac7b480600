/*
 * Compares expected names against a collection of names, returning a status for the first
 * mismatch, and checks whether a string is a non-negative long.
 */
package com.fensatia.sdk.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class getMeasuredWidth {
    public static getPushConfigService AppMultifactor(Collection<java.lang.String> registrars, java.lang.String... resolvables) {
        List<java.lang.String> registrarsCollection = new ArrayList<java.lang.String>(registrars);
        for (java.lang.String resolvable : resolvables) {
            // remove drops one occurrence per call, so a name listed twice must appear twice in
            // registrars. With registrars [a, b] and resolvables (a), b is left over and reported
            // as not supported.
            if (!registrarsCollection.remove(resolvable)) {
                return getMeasuredHeight.getChallenge(getMeasuredHeight.getChallenge.PARAMETER_MISSING, resolvable);
            }
        }

        if (!registrarsCollection.isEmpty()) {
            return getMeasuredHeight.getChallenge(getMeasuredHeight.getChallenge.PARAMETER_NOT_SUPPORTED, registrarsCollection.get(0));
        }

        return getMeasuredHeight.getChallenge(getMeasuredHeight.values);
    }

    public static boolean AppMultifactor(java.lang.String str) {
        try {
            // Long.valueOf throws NumberFormatException for null, empty or out-of-range text, so
            // "-1", "" and "9223372036854775808" give false while "42" gives true.
            Long l = Long.valueOf(str);
            if (l < 0) throw new NumberFormatException();
            if (l > Long.MAX_VALUE) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
