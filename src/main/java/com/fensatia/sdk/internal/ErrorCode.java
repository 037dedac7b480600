/*
 * Defines a closed set of error kinds, each pairing a numeric code with a message format whose
 * single placeholder takes a value such as an attribute name or key size. The constructor is
 * private, so these constants are the only instances.
 */
package com.fensatia.sdk.internal;

public final class ErrorCode {
	private static int stepA = 1;
	public static final ErrorCode NONE;
	public static final ErrorCode SINGLE_VALUE;
	public static final ErrorCode NOT_FOUND;
	public static final ErrorCode INVALID_ATTRIBUTE;
	public static final ErrorCode INVALID_ALGORITHM;
	public static final ErrorCode INVALID_KEY_SIZE;
	public static final ErrorCode INVALID_SIGNATURE_ALGORITHM;
	private static int stepB;

	static {
		// NONE is the only entry with a null messageFormat.
		NONE = new ErrorCode(0, null);
		SINGLE_VALUE = new ErrorCode(1, "%s");
		NOT_FOUND = new ErrorCode(5, "%s not found");
		INVALID_ATTRIBUTE = new ErrorCode(1000, "Invalid value given for attribute '%s'");
		INVALID_ALGORITHM = new ErrorCode(1001, "Invalid value '%s' given for attribute 'algorithm'");
		// This format uses %d, so String.format needs an integer argument here; a string argument
		// throws IllegalFormatConversionException.
		INVALID_KEY_SIZE = new ErrorCode(1002, "Invalid value '%d' given for attribute 'key_size'");
		INVALID_SIGNATURE_ALGORITHM = new ErrorCode(1003, "Invalid value '%s' given for attribute 'signature_algorithm'");
		int i = (stepA + 91) % 128;
		stepB = i;
		if (i % 2 != 0) {
			int i2 = 3 / 0;
		}
	}

	public final int code;
	public final String messageFormat;

	private ErrorCode(final int code, final String messageFormat) {
		this.code = code;
		this.messageFormat = messageFormat;
	}
}
