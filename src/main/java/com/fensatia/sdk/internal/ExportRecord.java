/*
 * Mutable holder of public fields for one exported record; the no-argument constructor leaves each
 * field at Java's default of zero, false or null.
 */
package com.fensatia.sdk.internal;

public final class ExportRecord {
	public int id;
	public long expiry;
	public long counter;
	public boolean enabled;
	public int category;
	public int level;
	public long timestamp;
	public byte mode;
	public byte[] data, payload;
	public java.lang.String label;

	public ExportRecord() {
	}
}
