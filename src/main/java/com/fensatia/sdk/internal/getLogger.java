package com.fensatia.sdk.internal;

/**
 * Holds the name/value pair type that AuthRecordStore reads out of table d while it moves the
 * rows of a key to another cipher.
 */
final class getLogger {
    private getLogger() {
    }

    static final class getAuthId {
        final java.lang.String getAuthId;
        final java.lang.String getChallenge;

        getAuthId(java.lang.String name, java.lang.String value) {
            this.getAuthId = name;
            this.getChallenge = value;
        }
    }
}
