package com.fensatia.sdk.internal;

/**
 * Sends a presence attestation (its signed data and the request's file descriptor) to the service
 * and reports the outcome (FilePresenceAttestation: a file_presence_attestation t_data).
 */
public interface setPreferKeepClearRects {
    void getChallenge(java.lang.String signedData, java.lang.String fileDescriptor, getFitsSystemWindows callback);
}
