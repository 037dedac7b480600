/*
 * Subclass of UncheckedException adding no state; both constructors forward to the matching
 * superclass constructors.
 */
package com.fensatia.sdk.internal;

import java.lang.String;

public final class ExtendedFloat extends UncheckedException {

    public ExtendedFloat() {

        super();

    }

    public ExtendedFloat(String message) {

        super(message);

    }

}
