package com.fensatia.sdk.internal;

import java.util.Map;
import java.util.Set;

/**
 * Stores named string values, each with a metadata map of string sets.
 */
public interface MetadataValueStore {
    Map<java.lang.String, Set<java.lang.String>> load(java.lang.String subjectId);

    java.lang.String find(java.lang.String name);

    void store(java.lang.String name, java.lang.String value, Map<java.lang.String, Set<java.lang.String>> metadata);

    void remove(java.lang.String name);
}
