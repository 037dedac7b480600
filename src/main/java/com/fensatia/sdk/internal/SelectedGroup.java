/*
 * A TitleTextColor subtype built from a group signature, constructed only inside this package.
 */
package com.fensatia.sdk.internal;

public final class SelectedGroup extends TitleTextColor {
	SelectedGroup(final byte[] groupSignature) {
		super(groupSignature);
	}
}
