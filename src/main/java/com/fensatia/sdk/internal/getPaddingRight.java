package com.fensatia.sdk.internal;

/**
 * A payload decoded from its text form; an empty string when the text is malformed.
 */
public interface getPaddingRight {
    java.lang.String getChallenge();
}
