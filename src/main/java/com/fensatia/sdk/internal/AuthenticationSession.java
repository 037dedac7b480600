/*
 * Declares an authentication session that can be started with its handlers, checked for activity,
 * cancelled, and asked for its biometric enrolment status.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.BiometricEnrolmentStatus;
import com.fensatia.sdk.callback.AuthAnswerCallback;

public interface AuthenticationSession {

  void start(onUpdate authenticator, AuthAnswerCallback authAnswerCallback, DeferrableAuthListener deferrableAuthListener, processOfflineAuth offlineAuthHandler);

  boolean isActive();

  void cancel();

  BiometricEnrolmentStatus status();

}
