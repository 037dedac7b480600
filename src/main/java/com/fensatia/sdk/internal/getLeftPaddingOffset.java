package com.fensatia.sdk.internal;

/**
 * The kind of a push message's data, as the payload classifier (getClipBounds) finds it: an
 * encrypted auth, a "fensatia" challenge, or neither.
 */
public enum getLeftPaddingOffset {
    AUTH,
    FENSATIA,
    UNRECOGNIZED
}
