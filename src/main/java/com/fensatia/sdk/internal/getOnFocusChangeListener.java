/*
 * Reads and writes a FingerprintPolicy and reports a boolean through values().
 */
package com.fensatia.sdk.internal;

public interface getOnFocusChangeListener {
    com.fensatia.sdk.MultifactorConfig.FingerprintPolicy getAuthId();

    boolean values();

    void getAuthId(com.fensatia.sdk.MultifactorConfig.FingerprintPolicy policy);
}
