package com.fensatia.sdk.internal;

/**
 * Thrown by a push type mapping (getDrawingCache) when a challenge's sync kind has no push
 * message type.
 */
public class getTopPaddingOffset extends Exception {
}
