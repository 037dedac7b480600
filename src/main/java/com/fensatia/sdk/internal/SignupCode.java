/*
 * Credential base whose getTypes always throws; subclasses cannot override it.
 */
package com.fensatia.sdk.internal;

public abstract class SignupCode implements Credential {

	@Override
	public final String[] getTypes() {
		throw new UnsupportedOperationException();
	}

}
