/*
 * IOException that keeps an optional cause in its own field, which getCause returns; the cause is
 * null when only a message is given.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class setChildIndicator extends IOException {
	private Throwable cause;

	setChildIndicator(java.lang.String message) {
		super(message);
	}

	setChildIndicator(java.lang.String message, Throwable cause) {
		super(message);
		this.cause = cause;
	}

	@Override
	public final Throwable getCause() {
		return this.cause;
	}
}
