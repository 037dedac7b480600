/*
 * Supplies a list of ByteSource entries plus one default ByteSource.
 */
package com.fensatia.sdk.internal;

import java.util.List;

public interface ElevationSource {
    List<ByteSource> getEntries();

    ByteSource getDefault();
}
