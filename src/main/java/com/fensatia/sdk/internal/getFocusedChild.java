package com.fensatia.sdk.internal;

/**
 * Subtype of getWebViewRenderProcess that adds no methods of its own.
 */
public interface getFocusedChild extends getWebViewRenderProcess {
}
