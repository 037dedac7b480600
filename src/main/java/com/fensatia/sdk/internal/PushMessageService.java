/*
 * Delivers data taken from a service object to a TDataCallback. The data come from
 * values.values(service), and e_() is true only when that extraction gives a non-null result.
 * Success and error are both posted through the foreground helper, which skips a null callback but
 * still logs through setPushConfigType. An error passes through the static values dispatcher to
 * notifyError, which hands it to the superclass handler once the callback is queued.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.Error;

class PushMessageService extends LocationPermissionListener {

	static final Object getChallenge = PushMessageService.class;

	// final fields
	private final getForeground foreground;

	// fields
	com.fensatia.sdk.callback.TDataCallback getAuthId;
	private getPushConfigService service;

	PushMessageService(final onAuthReceived Auth, final com.fensatia.sdk.callback.TDataCallback callback, final getPushConfigService uas, final getForeground foreground) {
		super(Auth);
		this.getAuthId = callback;
		this.service = uas;
		this.foreground = foreground;
		// Arms the pending timeout, which then reports OPERATION_TIMED_OUT through this class's
		// error path.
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
		values(new Object[]{this, e}, -1627458994, 1627458994, System.identityHashCode(this));
	}

	private static Object notifyError(Object[] a, int b, int c, int d) {
		final PushMessageService pushMessageService = (PushMessageService) a[0];
		final Error e = (Error) a[1];
		pushMessageService.foreground.getChallenge(new Runnable() {
			@Override
			public void run() {
				// The callback may be null, and the log call below runs either way.
				if (pushMessageService.getAuthId != null) {
					pushMessageService.getAuthId.onError(new ServiceWrapper(pushMessageService.valueOf), e);
				}
				setPushConfigType.getChallenge(3, e.toString(), new String[]{"tData", "onError"});
			}
		});
		// Called once the callback has been handed to foreground.
		pushMessageService.superGetAuthId(e);
		return null;
	}

	final void values() {
		foreground.getChallenge(new Runnable() {
			@Override
			public void run() {
				if (PushMessageService.this.getAuthId != null) {
					PushMessageService.this.getAuthId.onSuccess(new ServiceWrapper(PushMessageService.this.valueOf));
				}
				setPushConfigType.values("tData", "onSuccess");
			}
		});
	}

	@Override
	final boolean e_() {
		// Extracts the data again on each call, and a failed extraction counts as false.
		return fetchResult() != null;
	}

	// private helpers

	private Object fetchResult() {
		try {
			return values.values(service);
		} catch (final AttestationRequest e) {
			// The failure is swallowed without reporting an error, so callers only see null.
			return null;
		}
	}

	public static Object values(Object[] a, int b, int c, int d) {
		return notifyError(a, b, c, d);
	}

	/**
	 * Lets the static notifyError reach the superclass handler, because this class overrides
	 * getAuthId(Error).
	 */
	private void superGetAuthId(final Error e) {
		super.getAuthId(e);
	}
}
