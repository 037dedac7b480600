/*
 * Checks an app PIN against length limits and for plain decimal digits, so validate either returns
 * true or throws InvalidPinException at the first failed check.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.PinConstraints;

final class PinValidator {
	private final PinConstraints constraints;

	PinValidator(final PinConstraints constraints) {
		this.constraints = constraints;
	}

	public boolean validate(final String pin) {
		// Length is checked first, so a null PIN throws NullPointerException here before
		// notNumeric's catch is reached.
		if (this.lengthOutOfRange(pin)) {
			throw new InvalidPinException("App pin length invalid");
		}

		if (notNumeric(pin)) {
			throw new InvalidPinException("App pin is not numeric");
		}
		return true;
	}

	private boolean lengthOutOfRange(final String pin) {
		final int pinLength = pin.length();
		return pinLength < this.constraints.getMinLength() || pinLength > this.constraints.getMaxLength();
	}

	static private boolean notNumeric(final String pin) {
		try {
			Integer.parseInt(pin);
			final char first = pin.charAt(0);
			// parseInt accepts a leading sign, so "+123" parses; rejecting a sign leaves only
			// digits, while "0042" passes.
			return first == '+' || first == '-';
		} catch (final NumberFormatException | NullPointerException e) {
			// parseInt also fails above Integer.MAX_VALUE, so a PIN such as 9999999999 is reported
			// as not numeric.
			return true;
		}
	}
}
