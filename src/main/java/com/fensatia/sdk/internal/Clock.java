/*
 * Supplies the current time as a Date through a single now() method.
 */
package com.fensatia.sdk.internal;

import java.util.Date;

public abstract interface Clock {
    public abstract Date now();
}
