/*
 * Implements SystemClock with fixed answers: the status is always "compromised", the list is null,
 * and the code is "103" when the tint mode reports 1, else "100".
 */
package com.fensatia.sdk.internal;

import java.util.List;

public final class sendSignal implements SystemClock {

	private getForegroundTintMode tintMode;

	public sendSignal(getForegroundTintMode checkCall) {
		tintMode = checkCall;
	}

	@Override
	public java.lang.String AppMultifactor() {
		return "compromised";
	}

	@Override
	public List<com.fensatia.sdk.NameValue> getChallenge() {
		return null;
	}

	@Override
	public java.lang.String valueOf() {
		return tintMode.values() == 1
				? "103"
				: "100";
	}

	@Override
	public boolean getAuthId() {
		// True whenever a tint mode was passed to the constructor.
		return tintMode != null;
	}
}
