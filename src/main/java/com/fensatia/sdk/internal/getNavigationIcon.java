/*
 * Wraps an input stream so that it can be read fully into a SimpleBinaryValue, and also exposes
 * the raw stream.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;
import java.io.InputStream;

public final class getNavigationIcon implements getMaxScrollAmount {
    private setContentInsetStartWithNavigation input;

    getNavigationIcon(setContentInsetStartWithNavigation input) {
        this.input = input;
    }

    public final setSelectionAfterHeaderView AppMultifactor() throws IOException {
        return new SimpleBinaryValue(this.input.getAuthId());
    }

    public final InputStream valueOf() {
        return this.input;
    }

    public final setSelectionAfterHeaderView values() {
        try {
            return this.AppMultifactor();
        } catch (IOException e) {
            // An I/O failure becomes the unchecked setDivider, which keeps the original exception
            // as its cause.
            throw new setDivider("IOException converting stream to byte array: " + e.getMessage(), e);
        }
    }
}
