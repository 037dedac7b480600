package com.fensatia.sdk.internal;

/**
 * Slot-indexed record store that also keeps a list of observers.
 */
public abstract class SecureStore {
	public abstract void addObserver(Observer observer);

	public abstract void clear() throws StoreException;

	/**
	 * Lookups throw StoreLookupException, while changes to stored records throw StoreException.
	 */
	public abstract int capacity() throws StoreLookupException;

	public abstract byte[] get(int recordSlotIndex) throws StoreException;

	public abstract void put(int recordSlotIndex, byte[] source, int offset) throws StoreException;

	public abstract int write(byte[] source, int offset) throws StoreException;

	public abstract void remove(int recordSlotIndex) throws StoreException;

	public abstract void removeObserver(Observer observer);

	public abstract int size() throws StoreException;

	public abstract StoredRecord read(RecordKey key, RecordSpec spec) throws StoreLookupException;

	public abstract String name() throws StoreLookupException;
}
