package com.fensatia.sdk.internal;

/**
 * Makes the header of a signed auth id for a signature algorithm and the signing certificate.
 */
public interface setFocusable {
    getVisibility values(setHasTransientState algorithm, Certificate certificate);
}
