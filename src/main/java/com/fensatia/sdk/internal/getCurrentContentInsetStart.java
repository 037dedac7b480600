package com.fensatia.sdk.internal;

import java.io.IOException;

/**
 * A parsed value that can still be loaded whole into memory.
 */
public interface getCurrentContentInsetStart {
    setSelectionAfterHeaderView AppMultifactor() throws IOException;
}
