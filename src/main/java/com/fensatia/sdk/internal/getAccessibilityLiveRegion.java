/*
 * Declares two callbacks that receive a CallToAction, one of which also carries an Error.
 */
package com.fensatia.sdk.internal;

public interface getAccessibilityLiveRegion {
    void getChallenge(com.fensatia.sdk.callstoaction.CallToAction callToAction);

    void getChallenge(com.fensatia.sdk.callstoaction.CallToAction callToAction, com.fensatia.sdk.Error error);
}
