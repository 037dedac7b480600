/*
 * Implements MessageAuthenticator for devices without usable biometrics: authenticate fails at
 * once with a "Fingerprint not supported" error but still hands the deferrable listener an answer,
 * enrolment status is always NO_BIOMETRICS, and cancel has nothing to stop.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.BiometricEnrolmentStatus;
import com.fensatia.sdk.callback.AuthAnswerCallback;

// Handler that doesn't support biometric authentication
final class NoBiometricAuthHandler implements MessageAuthenticator {
    private static int flowStep = 1;
    private static int flowIndex;

    @Override
    public final void authenticate(onUpdate uiHandler, AuthAnswerCallback callback,
            DeferrableAuthListener deferrableAuthListener, processOfflineAuth offlineAuthProcessor) {
        int field = flowStep + 57;
        flowIndex = field % 128;
        int i = field % 2;
        notifyUnsupported(uiHandler, deferrableAuthListener, callback, "Fingerprint not supported");
        int field2 = flowStep + 7;
        flowIndex = field2 % 128;
        int i2 = field2 % 2;
    }

    @Override
    public final boolean isAvailable() {
        int field = flowStep + 7;
        flowIndex = field % 128;
        return !(field % 2 == 0);
    }

    @Override
    public final BiometricEnrolmentStatus getBiometricEnrolmentStatus() {
        int field = flowStep + 125;
        flowIndex = field % 128;
        int i = field % 2;
        BiometricEnrolmentStatus biometricEnrolmentStatus = BiometricEnrolmentStatus.NO_BIOMETRICS;
        int field2 = flowIndex + 111;
        flowStep = field2 % 128;
        int i2 = field2 % 2;
        return biometricEnrolmentStatus;
    }

    /**
     * The failure is set on uiHandler before getChallenge is called with an Answer that wraps that
     * same uiHandler and callback.
     */
    private static void notifyUnsupported(onUpdate uiHandler, DeferrableAuthListener deferrableAuthListener,
            AuthAnswerCallback callback, String reason) {
        // You can't use the fingerprint to auth. So error straight away
        uiHandler.setResult(AuthResult.failure(new AuthError(reason)));
        deferrableAuthListener.getChallenge(new DeferrableAuthListener.Answer(uiHandler, callback));
        int field = flowIndex + 89;
        flowStep = field % 128;
        if (field % 2 == 0) {
            int i = 94 / 0;
        }
    }

    @Override
    public final void cancel() {
        // No authentication is ever started, so there is nothing to cancel.
        int field = flowStep + 61;
        flowIndex = field % 128;
        int i = field % 2;
    }
}
