package com.fensatia.sdk.internal;

/**
 * Clock type held by getScrollBarStyle; its one method returns a long.
 */
public interface getScrollCaptureHint {
    long getAuthId();
}
