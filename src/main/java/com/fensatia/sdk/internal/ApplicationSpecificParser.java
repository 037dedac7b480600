package com.fensatia.sdk.internal;

import java.io.IOException;

public final class ApplicationSpecificParser implements getEmptyView {
    private final int id;
    private final setDividerHeight provider;

    ApplicationSpecificParser(int i, setDividerHeight parser) {
        this.id = i;
        this.provider = parser;
    }

    @Override
    public final setSelectionAfterHeaderView AppMultifactor() throws IOException {
        // Every call reads a whole element vector from the stream parser.
        return new ApplicationSpecificObject(this.id, this.provider.getChallenge());
    }

    @Override
    public final setSelectionAfterHeaderView values() {
        try {
            return AppMultifactor();
        } catch (IOException e) {
            // values declares no checked exception, so the IOException is rethrown as an
            // unchecked setDivider, keeping its message and cause.
            throw new setDivider(e.getMessage(), e);
        }
    }
}
