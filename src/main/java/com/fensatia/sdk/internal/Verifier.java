package com.fensatia.sdk.internal;

/**
 * Contract with one method to match a code against a pin and one to record a pin.
 */
@SuppressWarnings("javadoc")
public interface Verifier {

	boolean matches(String code, String pin);

	void record(String pin);
}
