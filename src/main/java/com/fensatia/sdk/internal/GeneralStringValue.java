/*
 * Holds a string value as raw bytes and converts them to a Java String on demand for
 * AppMultifactor and toString. It hashes and compares by byte content through ArrayHelper. It
 * writes itself as the marker 27, then the length, then the bytes, and getCategory adds a
 * length-derived value, one and the byte count.
 */
package com.fensatia.sdk.internal;

import java.io.IOException;

public final class GeneralStringValue extends setSelectionAfterHeaderView implements setHeaderDividersEnabled {
	
	private byte[] bytes;

	GeneralStringValue(byte[] bytes) {
		this.bytes = bytes;
	}	

	@Override
	public final java.lang.String AppMultifactor() {
		return new java.lang.String(StringConversion.valueOf(bytes));
	}

	@Override
	public final int hashCode() {
		return ArrayHelper.getAuthId(bytes);
	}

	@Override
	public final java.lang.String toString() {
		return AppMultifactor();
	}

	@Override
	final boolean getTitle() {
		return false;
	}

	@Override
	final int getCategory() {
		return DexFile.valueOf(bytes.length) + 1 + bytes.length;
	}

	@Override
	final void getAuthId(getHeaderViewsCount out) throws IOException {
		byte buffer[] = bytes;

		out.values(27);
		out.getAuthId(buffer.length);
		out.valueOf.write(buffer);
	}

	@Override
	final boolean valueOf(setSelectionAfterHeaderView obj) {
		// Only another GeneralStringValue can match, and then only when ArrayHelper finds the two
		// byte arrays equal.
		if (!(obj instanceof GeneralStringValue)) {
			return false;
		}

		GeneralStringValue that = (GeneralStringValue) obj;
		return ArrayHelper.getAuthId(this.bytes, that.bytes);
	}
}
