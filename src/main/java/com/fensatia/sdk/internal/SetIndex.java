package com.fensatia.sdk.internal;

import java.util.Set;

/**
 * put has two forms; the three-argument one also carries a value for the field.
 */
public interface SetIndex {
    public Set<java.lang.String> members(java.lang.String key);

    public void clear(java.lang.String key);

    public void put(java.lang.String key, java.lang.String field);

    public void put(java.lang.String key, java.lang.String field, java.lang.String value);

    public Set<java.lang.String> fields(java.lang.String key);

    public Set<java.lang.String> tags(java.lang.String key);
}
