package com.fensatia.sdk.internal;

/**
 * The time a synced item of a kind holds until (setPivotY compares it with its clock).
 */
public interface setTransitionAlpha {
    getTransitionAlpha values(getLayoutAnimation.values kind, getLayoutAnimation.getAuthId item);
}
