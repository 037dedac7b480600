package com.fensatia.sdk.internal;

import java.util.Collection;
import java.util.List;

/**
 * The stored services (table b, KeyRecordStore), keyed by service id: authIds() lists the ids,
 * values() gives the records.
 */
public interface setId {

    getToken findByAuthId(java.lang.String authId);

    void store(getToken token);

    List<java.lang.String> authIds();

    Collection<getToken> values();

    void remove(java.lang.String authId);
}
