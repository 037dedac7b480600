/*
 * Routes authentication, availability and enrolment-status queries, and cancellation to a single
 * implementation fixed at construction, so callers see only the two interfaces.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.os.Handler;

import com.fensatia.sdk.BiometricEnrolmentStatus;
import com.fensatia.sdk.callback.AuthAnswerCallback;

/**
 * Thin facade: every MessageAuthenticator and AuthStatusProvider call is forwarded unchanged to one
 * FingerprintAuthenticator built in the constructor.
 */
public final class AuthCoordinator implements MessageAuthenticator, AuthStatusProvider {

	private final MessageAuthenticator delegate;

	public AuthCoordinator(Context context, Handler handle, PushSupplier listener, PinStore errorListener,
						   SessionListeners pushConfig, ConnectionState coreConfig, ProviderSolver scaleConfig) {
		// coreConfig is passed before pushConfig, the reverse of this constructor's parameter
		// order; keep that mapping when either signature changes.
		delegate = new FingerprintAuthenticator(context, handle, listener, errorListener, coreConfig, pushConfig, scaleConfig);
	}

	@Override
	public void authenticate(onUpdate event, AuthAnswerCallback callback, DeferrableAuthListener authListener, processOfflineAuth offlineAuth) {
		delegate.authenticate(event, callback, authListener, offlineAuth);
	}

	@Override
	public boolean isAvailable() {
		return delegate.isAvailable();
	}

	@Override
	public BiometricEnrolmentStatus getBiometricEnrolmentStatus() {
		return delegate.getBiometricEnrolmentStatus();
	}

	@Override
	public void cancel() {
		delegate.cancel();
	}
	
}
