/*
 * Resolves two maps of named entries at once and reports both results through one callback. The
 * first map goes to a LocationSourceGroup and the second to an AndroidCharacter group. dispatch
 * starts every entry of a group with the timeout, wraps each reported value with its source and
 * stores it in that group. A shared Completion hears from both groups and calls the callback only
 * when each group holds as many results as its input map had entries.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.os.Looper;

import com.fensatia.sdk.listener.LocationPermissionListener;

import java.util.Collection;
import java.util.Map;

public final class DataMerger implements ResolutionListener {
	private final Context context;
	private final Looper looper;
	private final LocationPermissionListener listener;

	public DataMerger(final Context context, final Looper looper, final LocationPermissionListener listener) {
		this.context = context;
		this.looper = looper;
		this.listener = listener;
	}

	@Override
	public final void resolve(final Map<java.lang.String, Map<java.lang.String, java.lang.String>> httpOptionValueSet, final Map<java.lang.String, Map<java.lang.String, java.lang.String>> keyValueProperty, final long timeoutMs, final Callback callback) {
		final getHeight first = new LocationSourceGroup(httpOptionValueSet, context, looper, listener);
		final getHeight second = new AndroidCharacter(keyValueProperty, context);
		// The sizes are taken from the input maps before any dispatch, so later completions are
		// measured against the original counts.
		final int firstSize = httpOptionValueSet.size();
		final int secondSize = keyValueProperty.size();
		// With nothing to resolve, no entry would ever report, so the callback runs at once, on
		// the calling thread.
		if (firstSize == 0 && secondSize == 0) {
			callback.contextResults(first.values(), second.values());
		} else {
			// Delivers the results once both groups have collected every entry.
			final Completion done = new Completion() {
				@Override
				public void onComplete() {
					final Map<java.lang.String, getConnectionContext.values> firstResults = first.values();
					final Map<java.lang.String, getConnectionContext.values> secondResults = second.values();
					// Either group can trigger this, so both counts are checked. Example: 2 first
					// entries and 1 second entry; first filling up gives 2/2 and 0/1, so nothing
					// happens; the second entry then gives 2/2 and 1/1 and the callback runs.
					if (firstResults.size() == firstSize && secondResults.size() == secondSize) {
						callback.contextResults(firstResults, secondResults);
					}
				}
			};

			dispatch(first, timeoutMs, done);
			dispatch(second, timeoutMs, done);
		}
	}

	private void dispatch(final getHeight target, final long timeoutMs, final Completion done) {
		final Collection<getMeasuredHeightAndState> entries = target.AppMultifactor();
		for (final getMeasuredHeightAndState e : entries) {
			e.valueOf(timeoutMs, new getMeasuredHeightAndState.valueOf() {
				@Override
				public final void valueOf(final java.lang.String name, final Map<java.lang.String, java.lang.String> value, final getPushConfigService source) {
					final getConnectionContext.values env = new getConnectionContext.values();
					env.data = value;
					env.source = source;
					target.valueOf(name, env);
					// A group signals done only once it is full, so a partly filled group never
					// reaches the cross-group check.
					if (target.values().size() == entries.size()) {
						done.onComplete();
					}
				}
			});
		}
	}

	/**
	 * Shared by both dispatch calls, so either group finishing last is what delivers the results.
	 */
	interface Completion {
		void onComplete();
	}
}
