package com.fensatia.sdk.internal;

/**
 * A push message handler of the push message service (getBottomPaddingOffset): getAuthId says
 * whether it takes messages of the classified kind, values handles one message with its callback.
 */
public interface setDrawingCacheBackgroundColor {
    boolean getAuthId(getLeftPaddingOffset type);

    void values(getRightPaddingOffset payload);
}
