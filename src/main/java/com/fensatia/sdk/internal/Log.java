/*
 * Wraps an integer level and answers threshold checks on it, while two static counters shared by
 * every instance are stepped on each call and pick which threshold applies.
 */
package com.fensatia.sdk.internal;

public final class Log {
    private static int challenge = 0;
    private static int counter = 1;
    private int level;

    public Log(int level) {
        this.level = level;
    }

    public final boolean getAuthId() {
        int mod = 2 % 2;
        int next = challenge + 53;
        int step = next % 128;
        counter = step;
        // Parity of challenge + 53 picks the bound: with challenge at 0, next is 53, which is odd,
        // so level 26 or more returns true.
        if ((next % 2 == 0) ? (this.level >= 54) : (this.level >= 26)) {
            step += 39;
            challenge = (step % 128);
            mod = step % 2;
            return true;
        }
        return false;
    }

    public final boolean AppMultifactor() {
        int mod = 2 % 2;
        int next = (counter + 89);
        int step = next % 128;
        challenge = step;
        mod = next % 2;
        if (this.level >= 23) {
            step += 49;
            counter = (step % 128);
            mod = step % 2;
            return true;
        }
        step += 7;
        counter = (step % 128);
        mod = step % 2;
        return false;
    }
}
