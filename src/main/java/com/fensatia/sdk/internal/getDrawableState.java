/*
 * Contract with two operations on setLayoutMode.getChallenge values: one consumes a challenge, the
 * other tests a nested value.
 */
package com.fensatia.sdk.internal;

public interface getDrawableState {
    void getAuthId(setLayoutMode.getChallenge challenge, getRightPaddingOffset paddingOffset);

    boolean valueOf(setLayoutMode.getChallenge.getAuthId authId);
}
