/*
 * Declares four key-addressed operations that return nothing, a getWindowId or an addListener, or
 * that take an addListener.
 */
package com.fensatia.sdk.internal;

public interface getTag {
    void AppMultifactor(java.lang.String key);

    getWindowId valueOf(java.lang.String key);

    addListener values(java.lang.String key);

    void values(java.lang.String key, addListener listener);
}
