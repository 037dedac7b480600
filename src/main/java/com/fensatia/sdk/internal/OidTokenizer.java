package com.fensatia.sdk.internal;

/**
 * Splits a dotted object identifier such as "1.2.840" into its arcs, one per nextToken call.
 */
final class OidTokenizer {
    private final java.lang.String oid;
    private int index;

    OidTokenizer(java.lang.String oid) {
        this.oid = oid;
    }

    boolean hasMoreTokens() {
        return index != -1;
    }

    java.lang.String nextToken() {
        final int end = oid.indexOf('.', index);
        final java.lang.String token = end == -1 ? oid.substring(index) : oid.substring(index, end);
        index = end == -1 ? -1 : end + 1;
        return token;
    }
}
