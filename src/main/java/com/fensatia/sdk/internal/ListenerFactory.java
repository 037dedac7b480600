/*
 * Returns the shared emptyInstance when the position's getChallenge collection is empty. Otherwise
 * it returns a new DerSequence built from the position.
 */
package com.fensatia.sdk.internal;

final class ListenerFactory {
    static final DerSequence emptyInstance = new DerSequence();
    static final DerSet defaultInstance = new DerSet();

    static DerSequence create(getSelectedPosition position) {
        if (position.getChallenge.size() <= 0) {
            return emptyInstance;
        }
        return new DerSequence(position);
    }
}
