package com.fensatia.sdk.internal;

import java.util.List;

/**
 * Persistence of stored items.
 */
public interface ItemStore extends Store {

	/**
	 * Persists the specified items.
	 *
	 * @param items The list of items to be persisted.
	 */
	void add(List<StoredItems.Item> items);

	/**
	 * Removes the specified items from persistent storage.
	 *
	 * @param items The list of items to be removed.
	 */
	void remove(List<StoredItems.Item> items);

	/**
	 * Returns all stored items.
	 *
	 * @return The list of stored items.
	 */
	List<StoredItems.Item> getAll();
}
