/*
 * Subtype of setPadding that declares no methods of its own.
 */
package com.fensatia.sdk.internal;

public interface getForegroundTintBlendMode extends setPadding {
}
