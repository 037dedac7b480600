/*
 * Wraps a source object and turns its getChallenge result into a new ParsedSet, with values()
 * offering the same result without a checked exception.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class DefaultSetParser implements getDividerHeight {
    private setDividerHeight obj;

    DefaultSetParser(setDividerHeight obj) {
        this.obj = obj;
    }

    @Override
    public final setSelectionAfterHeaderView AppMultifactor()
            throws IOException {
        return new ParsedSet(obj.getChallenge());
    }

    @Override
    public final setSelectionAfterHeaderView values() {
        try {
            return AppMultifactor();
        } catch (IOException ex) {
            // Keeps only the message of the IOException, so the original cause is not attached to
            // the unchecked exception.
            throw new IllegalStateException(ex.getMessage());
        }
    }
}
