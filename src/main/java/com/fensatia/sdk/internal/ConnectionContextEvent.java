/*
 * An unchecked exception that holds no message or cause.
 */
package com.fensatia.sdk.internal;

public final class ConnectionContextEvent extends RuntimeException {
    public ConnectionContextEvent() {
    }
}
