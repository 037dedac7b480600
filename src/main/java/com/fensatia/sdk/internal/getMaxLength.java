package com.fensatia.sdk.internal;

/**
 * String helpers for dotted version texts.
 */
final class getMaxLength {

    private getMaxLength() {
    }

    /**
     * Splits a version such as "1.15" into its dot-separated parts ("1", "15").
     */
    static java.lang.String[] values(java.lang.String version) {
        return version.split("\\.");
    }
}
