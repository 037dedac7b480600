package com.fensatia.sdk.internal;

/**
 * An auth's state as an "auth_event" reports it: service id, auth id, event and the encrypted payload.
 */
public final class setNotifyListener {
    // service_id
    public java.lang.String values;
    // auth_id
    public java.lang.String getAuthId;
    // event
    public java.lang.String getChallenge;
    // encrypted_payload
    public java.lang.String valueOf;
}
