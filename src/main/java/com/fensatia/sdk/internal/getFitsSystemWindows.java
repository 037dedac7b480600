/*
 * Callback with one method taking an SDK Error and one taking nothing.
 */
package com.fensatia.sdk.internal;

public interface getFitsSystemWindows {
    void valueOf(com.fensatia.sdk.Error error);

    void AppMultifactor();
}
