/*
 * Abstract setSelectionAfterHeaderView whose instances hash to -1, print as NULL and match any
 * other instance; subclasses implement the getAuthId output.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public abstract class setChildIndicatorBoundsRelative extends setSelectionAfterHeaderView {
	@Override
	abstract void getAuthId(getHeaderViewsCount out) throws IOException;

	@Override
	public int hashCode() {
		return -1;
	}

	@Override
	public java.lang.String toString() {
		return "NULL";
	}

	@Override
	final boolean valueOf(setSelectionAfterHeaderView other) {
		return other instanceof setChildIndicatorBoundsRelative;
	}
}
