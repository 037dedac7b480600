package com.fensatia.sdk.internal;

/**
 * Declares nothing beyond what getWebViewRenderProcess already defines.
 */
public interface setChildrenDrawnWithCacheEnabled extends getWebViewRenderProcess {
}
