package com.fensatia.sdk.internal;

/**
 * An auth that a service sent to this device: the Auth that TransaktSDK.sendAuthAnswer takes back
 * and hands to the core's answer. Its content and its answer come with the auth job.
 */
public abstract class onUpdate implements com.fensatia.sdk.Auth {
    // The auth's kind, by which DeferrableAuthListener looks up its service and onRegister picks the signing key.
    abstract java.lang.String Auth();

    // Set when the client is told "started" before "delivered" (DeferrableAuthListener).
    abstract boolean BiometricEnrolmentStatus();

    // How the user answered on this device (MessageAuthenticator), set before the answer event.
    AuthResult result;

    final void setResult(AuthResult result) {
        this.result = result;
    }
}
