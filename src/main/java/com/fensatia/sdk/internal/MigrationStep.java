package com.fensatia.sdk.internal;

import java.util.List;

public interface MigrationStep {
    /**
     * Called with the state before and after a change, plus the names it concerns: a store moves
     * its rows for the given service ids from the legacy cipher to the database cipher.
     */
    void migrate(final getVersion before, final getVersion after, final List<java.lang.String> names);
}
