package com.fensatia.sdk.internal;

/**
 * Adds no members of its own to getWebViewRenderProcess.
 */
public interface FocusBlocker extends getWebViewRenderProcess {
}
