/*
 * Checks a call to action and returns an Error for it.
 */
package com.fensatia.sdk.internal;

public interface CallToActionValidator {
    com.fensatia.sdk.Error validate(com.fensatia.sdk.callstoaction.CallToAction callToAction);
}
