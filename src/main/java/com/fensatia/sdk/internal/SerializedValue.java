package com.fensatia.sdk.internal;

import java.io.IOException;

public abstract class SerializedValue extends IndicatorBounds {
	SerializedValue() { }

	public static SerializedValue fromBytes(final byte[] bytes) throws IOException {
		ValueReader inputStream = new ValueReader(bytes);
		SerializedValue x = null;
		try {
			x = inputStream.read();
		} catch (ClassCastException e) {
			throw new IOException("cannot recognise object in stream");
		}
		return x;
	}
	
	/**
	 * Equality is checked against the unwrapped value when obj is a ValueWrapper.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj == this)
			return true;
		// Only the same instance, or a ValueWrapper whose unwrapped value matches, is equal; any
		// other object never is.
		return (obj instanceof ValueWrapper
				&& this.matches(((ValueWrapper) obj).unwrap()));
	}

	SerializedValue resolve() { return this; }

	abstract boolean matches(SerializedValue obj);
	abstract void writeTo(ValueWriter outputStreamDriver) throws IOException;
	abstract int category() throws IOException;

	abstract boolean isNull();
	SerializedValue normalize() { return this; }

	@Override
	public final SerializedValue copyValue() { return this; }
}
