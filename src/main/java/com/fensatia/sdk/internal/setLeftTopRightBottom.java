/*
 * Exposes a push configuration's PushConfigType, a boolean flag and two string values.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.push.config.PushConfigType;

public interface setLeftTopRightBottom {
    public PushConfigType AppMultifactor();

    public boolean values();

    public java.lang.String getAuthId();

    public java.lang.String getChallenge();
}
