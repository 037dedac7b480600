package com.fensatia.sdk.internal;

import java.util.List;
import java.util.UUID;

/**
 * Persistence of stored items: the synced items of one kind and one service (getY keeps them in the
 * forward_sync store).
 */
public interface getX {

	/**
	 * Persists the specified items.
	 *
	 * @param items The list of items to be persisted.
	 */
	void getAuthId(List<getLayoutAnimation.getAuthId> items);

	/**
	 * Removes the specified items from persistent storage.
	 *
	 * @param items The list of items to be removed.
	 */
	void getChallenge(List<getLayoutAnimation.getAuthId> items);

	/**
	 * Returns all stored items.
	 *
	 * @return The list of stored items.
	 */
	List<getLayoutAnimation.getAuthId> valueOf();

	/**
	 * Returns the ids of the stored items.
	 */
	List<UUID> getAuthId();
}
