package com.fensatia.sdk.internal;

import java.util.List;

public interface ChangeListener {
    /**
     * Called with the state before and after a change, plus the names it concerns.
     */
    void onChange(final VersionState before, final VersionState after, final List<java.lang.String> names);
}
