/*
 * Usage listener that resolves a value by passing its UsageQuery to UsageLookup.find. resolve
 * turns any Exception from that lookup into null and rethrows only Throwables that are not
 * Exceptions. getResult returns the resolved value, and isSupported reports whether it is
 * non-null. Both calls run a fresh lookup, since nothing is cached. onError posts a logging task
 * tagged feature_usage and onError to the TaskDispatcher and then passes the error to the
 * superclass. getKey hands out this class's class object.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.Error;

class TypeResolver extends UsageListener {
	/**
	 * Class object that getKey returns as this listener's identity.
	 */
	static final Object key = TypeResolver.class;
	private static int stepA = 1;
	private static int stepB;

	static {
		int i = 1 + 25;
		stepB = i % 128;
		int i2 = i % 2;
	}

	private final UsageQuery source;
	private final TaskDispatcher dispatcher;

	TypeResolver(final UsageCallback listener, final UsageQuery source, final TaskDispatcher dispatcher) {
		super(listener);
		this.source = source;
		this.dispatcher = dispatcher;
	}

	@Override
	final Object getResult() {
		int i = 2 % 2;
		int i2 = stepA + 9;
		stepB = i2 % 128;
		if (i2 % 2 != 0) {
			resolve();
			throw null;
		}
		return resolve();
	}

	@Override
	final Object getKey() {
		int i = 2 % 2;
		int i2 = (stepB + 7) % 128;
		stepA = i2;
		int i3 = i2 % 2;
		if ((i2 % 2 == 0 ? 76 : (char) 0) == 0) {
			return key;
		}
		throw null;
	}

	@Override
	final void onError(final Error error) {
		int i = 2 % 2;
		int i2 = stepB + 49;
		stepA = i2 % 128;
		if ((i2 % 2 == 0 ? (char) 17 : 'U') != 'U') {
			dispatcher.post(() -> {
				int i3 = 2 % 2;
				int i4 = stepA + 25;
				stepB = i4 % 128;
				int i5 = i4 % 2;
				final String error2 = error.toString();
				if (i5 != 0) {
					String[] tags = new String[4];
					tags[1] = "feature_usage";
					tags[0] = "onError";
					EventLog.logError(77, error2, tags);
				} else {
					EventLog.logError(6, error2, new String[]{"feature_usage", "onError"});
				}
				int i6 = stepA + 49;
				stepB = i6 % 128;
				int i7 = i6 % 2;
			});
			super.onError(error);
			throw null;
		}
		// The log task is posted rather than run inline, so it runs wherever the dispatcher runs
		// tasks.
		dispatcher.post(() -> {
			int i3 = 2 % 2;
			int i4 = stepA + 25;
			stepB = i4 % 128;
			int i5 = i4 % 2;
			final String error2 = error.toString();
			if (i5 != 0) {
				String[] tags = new String[4];
				tags[1] = "feature_usage";
				tags[0] = "onError";
				EventLog.logError(77, error2, tags);
			} else {
				EventLog.logError(6, error2, new String[]{"feature_usage", "onError"});
			}
			int i6 = stepA + 49;
			stepB = i6 % 128;
			int i7 = i6 % 2;
		});
		// super.onError is called straight after posting, without waiting for the log task to
		// finish.
		super.onError(error);
	}

	@Override
	final boolean isSupported() {
		boolean z;
		int i = 2 % 2;
		int i2 = stepA + 115;
		stepB = i2 % 128;
		int i3 = i2 % 2;
		// A failed lookup and a lookup that returns null look the same here, because resolve maps
		// exceptions to null.
		if (resolve() == null) {
			z = false;
		} else {
			int i4 = (stepA + 47) % 128;
			stepB = i4;
			int i5 = i4 % 2;
			z = true;
		}
		return z;
	}

	private Object resolve() {
		Object obj;
		int i = 2 % 2;
		int i2 = stepB + 115;
		stepA = i2 % 128;
		int i3 = i2 % 2;
		try {
			if (!(i3 == 0)) {
				obj = UsageLookup.find(source);
			} else {
				UsageLookup.find(source);
				int i4 = 92 / 0;
				obj = null;
			}
		} catch (Exception e) {
			return null;
		} catch (Throwable th) {
			throw th;
		}
		int i5 = stepA + 95;
		stepB = i5 % 128;
		if (i5 % 2 != 0) {
			throw null;
		}
		return obj;
	}
}
