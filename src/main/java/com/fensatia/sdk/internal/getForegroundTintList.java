/*
 * Single-method interface that hands a getForegroundGravity callback to its implementer.
 */
package com.fensatia.sdk.internal;

public interface getForegroundTintList {
    void AppMultifactor(getForegroundGravity gravity);
}
