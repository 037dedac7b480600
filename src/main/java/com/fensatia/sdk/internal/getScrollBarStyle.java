/*
 * Holds a listener, a clock and a timeout, each final and set once in a constructor, and hands
 * each out through its own getter. The one-argument constructor fills in a new
 * setScrollCaptureCallback as the clock and a fixed timeout.
 */
package com.fensatia.sdk.internal;

public final class getScrollBarStyle {
    private static int seqA = 1;
    private static int seqB;
    private final getScrollCaptureHint clock;
    private final addListener listener;
    private final long timeout;

    /**
     * Stores the arguments as given, with no null or range checks.
     */
    public getScrollBarStyle(addListener listener, getScrollCaptureHint clock, long timeout) {
        this.clock = clock;
        this.listener = listener;
        this.timeout = timeout;
    }

    public getScrollBarStyle(addListener listener) {
        // Each object built this way gets its own clock, since createClock builds a new instance
        // on every call.
        this(listener, createClock(), 1374072555L);
    }

    final getScrollCaptureHint getChallenge() {
        int i = 2 % 2;
        int i2 = seqA;
        int i3 = i2 + 35;
        seqB = i3 % 128;
        int i4 = i3 % 2;
        getScrollCaptureHint clock = this.clock;
        int i5 = i2 + 1;
        seqB = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return clock;
    }

    /**
     * Returns the same listener instance that was passed to the constructor.
     */
    public final addListener getAuthId() {
        int i = 2 % 2;
        int i2 = seqB;
        int i3 = i2 + 3;
        seqA = i3 % 128;
        int i4 = i3 % 2;
        addListener listener = this.listener;
        int i5 = i2 + 117;
        seqA = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 6 / 0;
        }
        return listener;
    }

    /**
     * Returns the timeout unchanged; no unit conversion is done here.
     */
    final long values() {
        int i = 2 % 2;
        int i2 = seqB + 97;
        int i3 = seqA = i2 % 128;
        int i4 = i2 % 2;
        long timeout = this.timeout;
        int i5 = i3 + 125;
        seqB = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 39 / 0;
        }
        return timeout;
    }

    private static getScrollCaptureHint createClock() {
        int i = 2 % 2;
        setScrollCaptureCallback clock = new setScrollCaptureCallback();
        int i2 = seqB + 87;
        seqA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return clock;
    }
}
