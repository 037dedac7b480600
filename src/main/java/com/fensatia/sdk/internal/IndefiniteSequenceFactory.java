/*
 * Produces an IndefiniteSequence from the source's getChallenge() result. values() is the
 * unchecked form of AppMultifactor().
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class IndefiniteSequenceFactory implements getDivider {
    private setDividerHeight source;

    IndefiniteSequenceFactory(setDividerHeight vec) {
        this.source = vec;
    }

    public final setSelectionAfterHeaderView AppMultifactor() throws IOException {
        return new IndefiniteSequence(this.source.getChallenge());
    }

    public final setSelectionAfterHeaderView values() {
        try {
            return this.AppMultifactor();
        } catch (IOException e) {
            // Only the message is kept, because the IOException is turned into an
            // IllegalStateException for callers that cannot throw checked exceptions.
            throw new IllegalStateException(e.getMessage());
        }
    }
}
