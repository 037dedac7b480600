/*
 * Checked exception that carries an optional message and no cause.
 */
package com.fensatia.sdk.internal;

public class ServiceException extends Exception {

    public ServiceException(java.lang.String message) {
        super(message);
    }

    public ServiceException() {
        super();
    }
}
