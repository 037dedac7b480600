package com.fensatia.sdk.internal;

/**
 * Checks a call to action before it is initiated (onEnrolment): the error it fails on, or null.
 */
public interface getContextMenuInfo {
    com.fensatia.sdk.Error AppMultifactor(com.fensatia.sdk.callstoaction.CallToAction callToAction);
}
