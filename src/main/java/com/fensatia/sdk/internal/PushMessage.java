/*
 * Reports the outcome of a trust-token request to a TrustTokenCallback, posting each callback
 * through the foreground helper. The result is parsed from the stored payload, and a parse failure
 * reports UNSUPPORTED_VERSION and yields null. An error posts onError, logs through
 * setPushConfigType and then reaches the base handler. A success goes through the static getAuthId
 * dispatcher, which posts onSuccess with the token.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.Error;

class PushMessage extends LocationPermissionListener {

	// final fields
	private final getForeground foreground;

	// fields
	private String payload;
	com.fensatia.sdk.callback.TrustTokenCallback AppMultifactor;

	static final Object getChallenge = PushMessage.class;

	PushMessage(final onAuthReceived Auth, final com.fensatia.sdk.callback.TrustTokenCallback callback, final getForeground foreground, final String payload) {
		super(Auth);
		this.AppMultifactor = callback;
		this.foreground = foreground;
		this.payload = payload;
		// Arms the pending timeout, and because getAuthId(Error) is overridden, a timeout reaches
		// the callback's onError.
		getTitle();
	}

	// overrides

	@Override
	final Object valueOf() {
		return fetchResult();
	}

	@Override
	final Object getAuthId() {
		return getChallenge;
	}

	@Override
	final void getAuthId(final Error e) {
		foreground.getChallenge(new Runnable() {
			@Override
			public void run() {
				PushMessage.this.AppMultifactor.onError(new ServiceWrapper(PushMessage.this.valueOf), e);
				setPushConfigType.getChallenge(3, e.toString(), new String[]{"getTrustToken", "onError"});
			}
		});
		// Base handling starts once the callback has been handed to foreground, not after that
		// callback has run.
		super.getAuthId(e);
	}

	final void AppMultifactor(final com.fensatia.sdk.TrustToken trustToken) {
		// Packs this instance and the token into an array for the static dispatcher below.
		getAuthId(new Object[]{this, trustToken}, 993379121, -993379121, System.identityHashCode(this));
	}

	// passes the trust token to the callback on the foreground
	public static Object getAuthId(Object[] a, int b, int c, int d) {
		final PushMessage message = (PushMessage) a[0];
		final com.fensatia.sdk.TrustToken token = (com.fensatia.sdk.TrustToken) a[1];
		message.foreground.getChallenge(new Runnable() {
			@Override
			public void run() {
				// Passes the inherited valueOf field, not the valueOf() method, so the payload is
				// not parsed again.
				message.AppMultifactor.onSuccess(new ServiceWrapper(message.valueOf), token);
				setPushConfigType.values("getTrustToken", "onSuccess");
			}
		});
		return null;
	}

	// private helpers

	private Object fetchResult() {
		try {
			// Parses on every call; nothing is cached.
			return values.values(payload);
		} catch (final AttestationRequest e) {
			// A parse failure queues onError through the error path before null is returned.
			getAuthId(Error.UNSUPPORTED_VERSION);
			return null;
		}
	}
}
