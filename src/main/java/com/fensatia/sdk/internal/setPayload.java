package com.fensatia.sdk.internal;

/**
 * An "auth_answer" reply: the id of the answered auth.
 */
public final class setPayload {
    public java.lang.String getAuthId;
}
