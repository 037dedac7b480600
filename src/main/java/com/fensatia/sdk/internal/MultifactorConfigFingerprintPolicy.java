/*
 * Holds four fields and renders them in toString as one labelled, brace-wrapped string; each value
 * is appended as it stands, so a null field prints as "null".
 */
package com.fensatia.sdk.internal;

public final class MultifactorConfigFingerprintPolicy {
    String AppMultifactor;
    public ExternalizableTranslator getAuthId;
    public Notify valueOf;
    public String values;

    @Override
    public final String toString() {
        return new StringBuffer("ManagedRecordStoreConfig{databaseName=").append(this.values).append(", prefix=").append(this.AppMultifactor).append(", recordStoreManager=").append(this.valueOf).append(", translator=").append(this.getAuthId).append('}').toString();
    }
}
