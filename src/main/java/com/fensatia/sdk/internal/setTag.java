package com.fensatia.sdk.internal;

/**
 * The SDK's stores, handed out one by one (getAttributeSourceResourceMap holds them). values() is
 * the service index: the stored services keyed by service id.
 */
public interface setTag {
    getUniqueDrawingId valueOf();

    getViewTreeObserver getChallenge();

    getTag AppMultifactor();

    setId values();

    getMinimumHeight getAuthId();

    getNextFocusDownId getText();

    getBaseline getId();

    getStateListAnimator getCategory();

    setHovered Auth();
}
