package com.fensatia.sdk.internal;

/**
 * Sends a kind's forward_sync requests (onNotify): getChallenge a state check, valueOf a sync
 * request. getBottom hands them over.
 */
public interface getLeft {
    void getChallenge(getLayoutAnimation.getCategory stateCheck);

    void valueOf(getLayoutAnimation.valueOf syncRequest);
}
