/*
 * Reports the outcome of a tData operation to an optional TDataCallback by posting work through a
 * Poster. Both the auth id and the support check come from reading serviceRef through the
 * inherited channel.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

class CallbackSender extends OtpListener {

	static final Object marker = CallbackSender.class;

	com.fensatia.sdk.callback.TDataCallback tDataCallback;
	private final Poster poster;
	private ServiceRef serviceRef;

	CallbackSender(ServiceModel listener, com.fensatia.sdk.callback.TDataCallback tDataCallback, ServiceRef serviceRef, Poster poster) {
		super(listener);
		this.tDataCallback = tDataCallback;
		this.serviceRef = serviceRef;
		this.poster = poster;

		// finish() is called only after every field is assigned, so anything it reaches already
		// sees the callback, the service reference and the poster.
		finish();
	}

	@Override
	final Object getAuthId() {
		return this.resolveService();
	}

	@Override
	final Object valueOf() {
		return marker;
	}

	@Override
	final void fail(final com.fensatia.sdk.Error e) {

		poster.post(new Runnable() {
			@Override
			public void run() {
				if (tDataCallback != null) tDataCallback.onError(new SessionInfo(sessionId), e);

				LogUtil.log(Log.DEBUG, e.toString(), new String[]{"tData", "onError"});
			}
		});

		// The superclass handling runs at once, while the callback and the log entry run later,
		// when the poster executes the task.
		super.fail(e);
	}

	final void notifySuccess() {
		poster.post(new SuccessNotifier(this));
	}

	@Override
	final boolean isSupported() {
		return this.resolveService() != null;
	}

	private Object resolveService() {
		try {
			final Object inner = channel.read(this.serviceRef);
			return inner;
		} catch (final AttestationService e) {
			return null;
		}
	}
}
