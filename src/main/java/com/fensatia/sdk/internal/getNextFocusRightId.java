/*
 * Holds fixed minimum and maximum PIN lengths as PinConstraints.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.PinConstraints;

final class getNextFocusRightId implements PinConstraints {
    private final int minLength;
    private final int maxLength;
    private static int parity = 1;
    private static int counter;

    getNextFocusRightId(int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public final int getMinLength() {
        int unused = 2 % 2;
        // The counter arithmetic only updates the static fields. For example, counter 0 gives
        // parity 43 and then counter 68, and the returned minLength is unaffected.
        int step = counter + 43;
        int current = parity = step % 128;
        int remainder = step % 2;
        int result = this.minLength;
        int next = current + 25;
        counter = next % 128;
        int nextRemainder = next % 2;
        return result;
    }

    @Override
    public final int getMaxLength() {
        int unused = 2 % 2;
        int current = getNextFocusRightId.counter;
        // Only parity changes here; the returned maxLength is unaffected.
        int step = current + 33;
        parity = step % 128;
        int remainder = step % 2;
        int result = this.maxLength;
        int next = current + 53;
        parity = next % 128;
        int nextRemainder = next % 2;
        return result;
    }
}
