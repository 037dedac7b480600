package com.fensatia.sdk.internal;

import com.fensatia.sdk.BiometricEnrolmentStatus;
import com.fensatia.sdk.callback.AuthAnswerCallback;

/**
 * Authenticates an auth with its callbacks; tells whether it is available and the enrolment
 * status; can be cancelled.
 */
interface MessageAuthenticator {
    void authenticate(
            onUpdate callback,
            AuthAnswerCallback completion,
            DeferrableAuthListener delegate,
            processOfflineAuth offlineAuthHandler
    );

    boolean isAvailable();

    BiometricEnrolmentStatus getBiometricEnrolmentStatus();

    void cancel();
}
