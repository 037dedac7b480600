/*
 * Converts a setLayoutMode.getChallenge into a PushMessageType and may throw getTopPaddingOffset.
 */
package com.fensatia.sdk.internal;

public interface getDrawingCache {
    com.fensatia.sdk.push.PushMessageType getAuthId(setLayoutMode.getChallenge challenge) throws getTopPaddingOffset;
}
