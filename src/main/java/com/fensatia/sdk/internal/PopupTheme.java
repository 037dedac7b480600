/*
 * Adapts a setDividerHeight source to getDividerHeight: AppMultifactor wraps source.getChallenge()
 * in a new DerSet, and values calls it, rethrowing any IOException as setDivider with the same
 * message and cause.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class PopupTheme implements getDividerHeight {

    private setDividerHeight source;

    PopupTheme(setDividerHeight source) {

        this.source = source;
    }

    @Override
    public setSelectionAfterHeaderView AppMultifactor() throws IOException {
        return new DerSet(source.getChallenge());
    }

    @Override
    public setSelectionAfterHeaderView values() {
        try {

            return AppMultifactor();
        } catch (IOException e) {

            throw new setDivider(e.getMessage(), e);
        }
    }

}
