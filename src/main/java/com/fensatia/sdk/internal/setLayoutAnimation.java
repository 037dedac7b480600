package com.fensatia.sdk.internal;

/**
 * Adds no members of its own; it only extends getWebViewRenderProcess.
 */
public interface setLayoutAnimation
extends getWebViewRenderProcess {
}
