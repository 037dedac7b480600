/*
 * Holder of four fields whose toString labels them with other names: values as databaseName,
 * AppMultifactor as prefix, valueOf as recordStoreManager and getAuthId as translator.
 */
package com.fensatia.sdk.internal;

public final class NameValue {
    java.lang.String AppMultifactor;
    public Notify valueOf;
    public getVersion getAuthId;
    public java.lang.String values;

    @Override
    public final java.lang.String toString() {
        return new StringBuffer("ManagedRecordStoreConfig{")
                .append("databaseName=").append(values)
                .append(", prefix=").append(AppMultifactor)
                .append(", recordStoreManager=").append(valueOf)
                .append(", translator=").append(getAuthId)
                .append('}').toString();
    }
}
