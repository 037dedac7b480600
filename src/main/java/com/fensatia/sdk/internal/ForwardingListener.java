/*
 * Sync-forwarding listener built on OtpListener. getAuthId passes the stored SyncRequest to
 * SyncForwarder.forward and returns its result. fail logs the error under the tags forwardSync and
 * onError, hands it to the SyncErrorHandler, and then lets the superclass handle it. logSuccess
 * records forwardSync and onSuccess. The constructor calls finish once both collaborators are set.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.Error;

public final class ForwardingListener extends OtpListener {
	/**
	 * Key object that valueOf hands out; it is PushMessageType's class object rather than this
	 * class's.
	 */
	static final Object key = PushMessageType.class;
	private static int stepA;
	private static int stepB;

	private final SyncRequest provider;
	private final SyncErrorHandler errorHandler;

	static {
		stepA = 1;
		stepA = 35 % 128;
		int i = 35 % 2;
	}

	ForwardingListener(final ServiceModel listener, final SyncRequest provider, final SyncErrorHandler errorHandler) {
		super(listener);
		this.provider = provider;
		this.errorHandler = errorHandler;
		// finish runs only after both fields are assigned, so anything it reaches can already use
		// provider and errorHandler.
		finish();
	}

	@Override
	final Object getAuthId() {
		int i = 2 % 2;
		int i2 = stepA + 111;
		stepB = i2 % 128;
		int i3 = i2 % 2;
		Object result = SyncForwarder.forward(provider);
		int i4 = stepA + 99;
		stepB = i4 % 128;
		int i5 = i4 % 2;
		return result;
	}

	@Override
	final Object valueOf() {
		int i = 2 % 2;
		int i2 = stepB + 103;
		stepA = i2 % 128;
		int i3 = i2 % 2;
		int i4 = (stepA + 123) % 128;
		stepB = i4;
		if ((i4 % 2 != 0 ? (char) 5 : 'Y') == 'Y') {
			return key;
		}
		throw null;
	}

	@Override
	final void fail(final Error error) {
		int i = 2 % 2;
		int i2 = stepA + 103;
		stepB = i2 % 128;
		int i3 = i2 % 2;
		EventLog.logError(3, error.toString(), new String[]{"forwardSync", "onError"});
		// The handler is told before the superclass runs its own failure handling.
		errorHandler.onError(error);
		super.fail(error);
		int i4 = stepB + 51;
		stepA = i4 % 128;
		int i5 = i4 % 2;
	}

	static void logSuccess() {
		int i = 2 % 2;
		int i2 = stepA + 71;
		stepB = i2 % 128;
		if (i2 % 2 != 0) {
			String[] tags = new String[4];
			tags[1] = "forwardSync";
			tags[1] = "onSuccess";
			EventLog.logEvent(tags);
		} else {
			EventLog.logEvent("forwardSync", "onSuccess");
		}
		int i4 = stepB + 87;
		stepA = i4 % 128;
		if (i4 % 2 == 0) {
			int i5 = 28 / 0;
		}
	}
}
