/*
 * Callback receiving an int, a String, or a no-argument notification.
 */
package com.fensatia.sdk.internal;

public interface getForegroundGravity {
    void values(int value);

    void valueOf(java.lang.String value);

    void AppMultifactor();
}
