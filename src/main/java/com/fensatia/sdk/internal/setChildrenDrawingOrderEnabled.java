package com.fensatia.sdk.internal;

/**
 * A subtype of getWebViewRenderProcess that declares no members of its own.
 */
public interface setChildrenDrawingOrderEnabled extends getWebViewRenderProcess {
}
