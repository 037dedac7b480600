/*
 * Implements setBackgroundColor by returning a PushConfigType stored when the object is built;
 * createPushConfigType supplies FIREBASE_CLOUD_MESSAGING and AppMultifactor returns that field.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.push.config.PushConfigType;

public final class setBackgroundDrawable implements setBackgroundColor {
	/**
	 * Shared by all instances; both methods rewrite counter and position, keeping each in 0 to
	 * 127.
	 */
	private static int counter;
	private static int position = 1;
	/**
	 * Final and set by its initializer, so repeated AppMultifactor calls on one object return the
	 * same constant.
	 */
	private final PushConfigType pushConfigType = createPushConfigType();

	@Override
	public final PushConfigType AppMultifactor() {
		int i = 2 % 2;
		int i2 = counter + 121;
		position = i2 % 128;
		int i3 = i2 % 2;
		PushConfigType pushConfigType = this.pushConfigType;
		int i4 = position + 91;
		counter = i4 % 128;
		int i5 = i4 % 2;
		return pushConfigType;
	}

	private static PushConfigType createPushConfigType() {
		int i = 2 % 2;
		int i2 = counter + 77;
		position = i2 % 128;
		if (i2 % 2 == 0) {
			PushConfigType pushConfigType = PushConfigType.FIREBASE_CLOUD_MESSAGING;
			((setBackgroundDrawable) null).hashCode();
			throw null;
		}
		PushConfigType pushConfigType2 = PushConfigType.FIREBASE_CLOUD_MESSAGING;
		int i4 = counter + 19;
		position = i4 % 128;
		if (i4 % 2 == 0) {
			throw null;
		}
		return pushConfigType2;
	}
}
