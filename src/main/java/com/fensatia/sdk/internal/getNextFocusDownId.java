/*
 * Declares keyed access to setNextFocusRightId values: getChallenge looks a value up by string
 * key, getAuthId stores one, and values takes only a key.
 */
package com.fensatia.sdk.internal;

public interface getNextFocusDownId {
    setNextFocusRightId getChallenge(java.lang.String key);

    void getAuthId(java.lang.String key, setNextFocusRightId value);

    void values(java.lang.String key);
}
