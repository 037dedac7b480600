package com.fensatia.sdk.internal;

import java.util.Map;
import java.util.Set;

/**
 * Per-key value with a map of named string sets (table c, SqliteEntryStore). getAnimation reads the
 * certificate pin sets of a host through getAuthId.
 */
public interface getUniqueDrawingId {
    Map<String, Set<String>> getAuthId(String key);

    String readValue(String key);

    void write(String key, String value, Map<String, Set<String>> attributes);

    void delete(String key);
}
