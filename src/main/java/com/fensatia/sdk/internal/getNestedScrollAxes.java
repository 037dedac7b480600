package com.fensatia.sdk.internal;

/**
 * Subtype of getWebViewRenderProcess. It declares no members of its own.
 */
public interface getNestedScrollAxes extends getWebViewRenderProcess {
}
