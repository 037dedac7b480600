package com.fensatia.sdk.internal;

/**
 * The signature part of a signed auth id (setAllowClickWhenDisabled), as text.
 */
public interface getLayoutDirection {
    java.lang.String getChallenge();
}
