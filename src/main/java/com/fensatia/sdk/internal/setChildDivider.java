/*
 * Subclass of setOnGroupCollapseListener that passes an optional String to the superclass
 * constructor.
 */
package com.fensatia.sdk.internal;

public final class setChildDivider extends setOnGroupCollapseListener {
	public setChildDivider(java.lang.String value) {
		super(value);
	}

	public setChildDivider() {
	}
}
