package com.fensatia.sdk.internal;

/**
 * A "signup" request: the signup code and, from protocol 1.5, an optional credential.
 */
public final class SignupRequest {
    public java.lang.String signupCode;
    public java.lang.String credential;
}
