package com.fensatia.sdk.internal;

/**
 * Adds nothing of its own; the number and the element vector go straight to
 * ApplicationSpecificBase.
 */
public final class ApplicationSpecificObject extends ApplicationSpecificBase {
    public ApplicationSpecificObject(int i, ObjectVector vector) {
        super(i, vector);
    }
}
