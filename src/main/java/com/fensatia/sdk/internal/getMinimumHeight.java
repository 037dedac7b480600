package com.fensatia.sdk.internal;

import java.util.Set;

/**
 * Named string values under a key (table d, AuthRecordStore); getSuggestedMinimumWidth keeps
 * the certificates of a certificate key here. getAuthId has three forms: with a name and value it
 * adds, with a name it deletes that name, with the key alone it deletes the key.
 */
public interface getMinimumHeight {
    public Set<java.lang.String> valueOf(java.lang.String key);

    public void getAuthId(java.lang.String key);

    public void getAuthId(java.lang.String key, java.lang.String field);

    public void getAuthId(java.lang.String key, java.lang.String field, java.lang.String value);

    public Set<java.lang.String> values(java.lang.String key);

    public Set<java.lang.String> AppMultifactor(java.lang.String key);
}
