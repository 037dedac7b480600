/*
 * Mutable holder for one long timestamp, with no behaviour.
 */
package com.fensatia.sdk.internal;

public final class TransaktSDK {
    public long timestamp;

    public TransaktSDK() {
    }
}
