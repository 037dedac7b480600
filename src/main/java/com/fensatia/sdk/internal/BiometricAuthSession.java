package com.fensatia.sdk.internal;

import com.fensatia.sdk.BiometricEnrolmentStatus;
import com.fensatia.sdk.callback.AuthAnswerCallback;

/**
 * A session is started with its callbacks, can be queried while running, then stopped.
 */
interface BiometricAuthSession {
    void start(
            onUpdate callback,
            AuthAnswerCallback completion,
            DeferrableAuthListener delegate,
            processOfflineAuth offlineAuthHandler
    );

    boolean isActive();

    BiometricEnrolmentStatus getEnrolmentStatus();

    void stop();
}
