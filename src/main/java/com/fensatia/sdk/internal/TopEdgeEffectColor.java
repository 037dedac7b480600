/*
 * Subtype of SelectionSource that declares no methods of its own.
 */
package com.fensatia.sdk.internal;

public interface TopEdgeEffectColor extends SelectionSource {
}
