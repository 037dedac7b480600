package com.fensatia.sdk.internal;

/**
 * Takes the events of the auth state machine (DeferrableAuthListener implements it; the call-to-action
 * handler, the core and the auth-answer request hand it their events).
 */
public interface setContextClickable {
    void getChallenge(DeferrableAuthListener.Event event);
}
