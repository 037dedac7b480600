package com.fensatia.sdk.internal;

/**
 * A "check_certificate_status" message: the check id and, when the check succeeded, the aliases and
 * the data signed with each.
 */
public final class getUserResponse {
    public java.lang.String getAuthId;
    public java.lang.String[] getChallenge;
    public java.lang.String[] valueOf;
}
