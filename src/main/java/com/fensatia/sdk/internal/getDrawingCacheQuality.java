/*
 * Immutable getScrollCaptureHint whose getAuthId returns the long fixed at construction.
 */
package com.fensatia.sdk.internal;

final class getDrawingCacheQuality implements getScrollCaptureHint {
    /**
     * Set once by the constructor and never changed.
     */
    private final long value;

    getDrawingCacheQuality(long value) {
        this.value = value;
    }

    @Override // com.fensatia.sdk.internal.getScrollCaptureHint
    public final long getAuthId() {
        return this.value;
    }
}
