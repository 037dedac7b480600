/*
 * Holds a fixed id and name given at construction and returns them through the
 * com.fensatia.sdk.AppMultifactor methods.
 */
package com.fensatia.sdk.internal;

final class CallToActionType implements com.fensatia.sdk.AppMultifactor {
    // Build-inserted state counters; the throw branch below is never taken
    private static int stateA;
    private static int stateB = 1;
    private final java.lang.String id;
    private final java.lang.String name;

    CallToActionType(java.lang.String id, java.lang.String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final java.lang.String getChallenge() {
        // stateA stays even and stateB odd, starting at 0 and 1, because each is set from the
        // other plus an odd step, e.g. 0 + 51 = 51.
        int next = stateA + 51;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name;

    }

    @Override
    public final java.lang.String getAuthId() {
        int current = stateB;
        stateA = (current + 73) % 128;
        // This overwrites the line above, so stateA ends as (stateB + 59) % 128, e.g. (1 + 59) %
        // 128 = 60.
        stateA = (current + 59) % 128;
        return id;
    }

}
