package com.fensatia.sdk.internal;

/**
 * A member-free extension of getWebViewRenderProcess, usable as a distinct type.
 */
public interface setClipChildren extends getWebViewRenderProcess {
}
