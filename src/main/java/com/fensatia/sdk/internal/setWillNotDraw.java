package com.fensatia.sdk.internal;

/**
 * Signs the header and payload of an auth id with the certificate's key (setClickable).
 */
public interface setWillNotDraw {
    getLayoutDirection valueOf(setHasTransientState algorithm, Certificate certificate, getVisibility header, setAutofillHints payload);
}
