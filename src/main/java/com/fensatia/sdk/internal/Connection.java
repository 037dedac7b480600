package com.fensatia.sdk.internal;

/**
 * Adds nothing beyond setTopEdgeEffectColor.
 */
public interface Connection extends setTopEdgeEffectColor {
}
