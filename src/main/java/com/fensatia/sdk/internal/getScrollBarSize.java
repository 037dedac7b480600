package com.fensatia.sdk.internal;

/**
 * Maps a setViewTranslationCallback.valueOf source and a Button to a
 * setViewTranslationCallback.Auth.
 */
public interface getScrollBarSize {
    setViewTranslationCallback.Auth valueOf(setViewTranslationCallback.valueOf source, com.fensatia.sdk.Button button);
}
