package com.fensatia.sdk.internal;

/**
 * A service as the server lists it and the SDK stores it (table b): id, version, and from its
 * info the name, host name, port and eSocket protocol version. Two records are the same service
 * when their ids are equal.
 */
public final class getToken {
    // id
    public java.lang.String valueOf;
    // version
    public java.lang.String getAuthId;
    // name
    public java.lang.String values;
    // hostname
    public java.lang.String AppMultifactor;
    // port
    public int getChallenge;
    // esocket_protocol_version
    public int Auth;

    @Override
    public final boolean equals(java.lang.Object other) {
        return other instanceof getToken && java.util.Objects.equals(valueOf, ((getToken) other).valueOf);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hashCode(valueOf);
    }
}
