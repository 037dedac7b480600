package com.fensatia.sdk.internal;

/**
 * Adds no methods or constants to getWebViewRenderProcess.
 */
public interface setClipToPadding extends getWebViewRenderProcess {
}
