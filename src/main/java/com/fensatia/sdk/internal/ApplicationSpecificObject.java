package com.fensatia.sdk.internal;

/**
 * Adds nothing of its own; the number and the element vector go straight to
 * TaggedContent.
 */
public final class ApplicationSpecificObject extends TaggedContent {
    public ApplicationSpecificObject(int i, getSelectedPosition vector) {
        super(i, vector);
    }
}
