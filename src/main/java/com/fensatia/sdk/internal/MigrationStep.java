package com.fensatia.sdk.internal;

import java.util.List;

/**
 * A store whose rows move from the legacy database cipher to the new database key: it reads its
 * rows for the given service ids under the first cipher and writes them back under the second.
 */
public interface MigrationStep {
    void migrate(getVersion legacyCipher, getVersion databaseCipher, List<java.lang.String> serviceIds);
}
