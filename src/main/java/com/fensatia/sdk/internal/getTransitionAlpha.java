package com.fensatia.sdk.internal;

/**
 * A time an entry holds until: setPivotY compares values() with its clock (getScrollCaptureHint),
 * and getAnimationMatrix never ends (Long.MAX_VALUE).
 */
public interface getTransitionAlpha {
    long values();
}
