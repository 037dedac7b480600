/*
 * An unchecked exception with a fixed message; missingFields is declared final and set to null.
 */
package com.fensatia.sdk.internal;

import java.util.List;

public final class MissingFieldsException extends RuntimeException {
    private final List<java.lang.String> missingFields = null;

    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
