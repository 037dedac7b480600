package com.fensatia.sdk.internal;

import java.util.Map;
import java.util.Set;

/**
 * Stores named string values, each with a metadata map of string sets (table c, CertificateStore);
 * getAnimation reads the certificate pin sets of a host through getAuthId.
 */
public interface getUniqueDrawingId {
    Map<java.lang.String, Set<java.lang.String>> getAuthId(java.lang.String subjectId);

    java.lang.String find(java.lang.String name);

    void store(java.lang.String name, java.lang.String value, Map<java.lang.String, Set<java.lang.String>> metadata);

    void remove(java.lang.String name);
}
