/*
 * Gives a ResponseValidator first say over a response and falls back to ReturnHandler's handling
 * when validation fails.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

public class AttestationCallback extends ReturnHandler {
    ResponseValidator validator;

    public AttestationCallback(ResponseValidator validator) {
        super(validator);
        this.validator = validator;
    }

    @Override
    public final java.lang.Object handle(java.lang.Object obj) throws ProtocolException {
        // An argument that is not a Vector fails at this cast with ClassCastException.
        @SuppressWarnings("unchecked")
        Vector<java.lang.Object> data = (Vector<java.lang.Object>)obj;
        if (validator.validate(data))
            return null;

        return super.handle(obj);
    }
}
