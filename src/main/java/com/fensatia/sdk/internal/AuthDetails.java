package com.fensatia.sdk.internal;

/**
 * An "auth" reply's data: type, id, category, subject, timestamp, the attributes of an auth of type
 * "auth", and the reply's auth object as JSON text (its jwt_header and data, which the answer signs).
 */
public final class AuthDetails {
    public java.lang.String authType;
    public java.lang.String authId;
    public java.lang.String category;
    public java.lang.String subjectId;
    public long timestamp;
    public AuthAttributes attributes;
    public java.lang.String json;
}
