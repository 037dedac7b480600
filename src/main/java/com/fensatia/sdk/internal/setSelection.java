package com.fensatia.sdk.internal;

/**
 * Slot-indexed record store that also keeps a list of observers.
 */
public abstract class setSelection {
	public abstract void values(getCount observer);

	public abstract void getChallenge() throws setOnGroupCollapseListener;

	/**
	 * Lookups throw setEmptyView (store not open), while changes to stored records throw
	 * setOnGroupCollapseListener.
	 */
	public abstract int valueOf() throws setEmptyView;

	public abstract byte[] values(int recordSlotIndex) throws setOnGroupCollapseListener;

	public abstract void values(int recordSlotIndex, byte[] source, int offset) throws setOnGroupCollapseListener;

	public abstract int getChallenge(byte[] source, int offset) throws setOnGroupCollapseListener;

	public abstract void AppMultifactor(int recordSlotIndex) throws setOnGroupCollapseListener;

	public abstract void valueOf(getCount observer);

	public abstract int AppMultifactor() throws setOnGroupCollapseListener;

	public abstract getSelectedItem AppMultifactor(getLastVisiblePosition key, getFirstVisiblePosition spec) throws setEmptyView;

	public abstract String values() throws setEmptyView;
}
